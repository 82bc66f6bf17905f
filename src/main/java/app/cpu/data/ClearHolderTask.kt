/*
 * Rx Action that clears a fragment's subscription field when run.
 */
package app.cpu.data

import io.reactivex.rxjava3.functions.Action

class ClearHolderTask(
    @JvmField val holder: NewsFeedTabFragment
) : Action {
    override fun run() {
        holder.subscription = null
    }
}
