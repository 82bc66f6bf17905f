/*
 * RxJava Action that, when run, clears SessionManager's session job reference.
 */
package app.config

import io.reactivex.rxjava3.functions.Action

object CacheResetTask : Action {
    override fun run() {
        SessionManager.sessionJob = null
    }
}
