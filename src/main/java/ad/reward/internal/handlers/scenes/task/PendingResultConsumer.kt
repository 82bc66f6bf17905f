/*
 * Passes a task result to the fragment's pending callback, then clears it so repeated results are
 * ignored.
 */
package ad.reward.internal.handlers.scenes.task

import app.download.model.Consumer

class PendingResultConsumer(
    val fragment: ScenesTaskFragment
) : Consumer<Boolean> {
    override fun accept(value: Boolean) {
        fragment.pendingResult?.accept(fragment, value)
        fragment.pendingResult = null
    }
}
