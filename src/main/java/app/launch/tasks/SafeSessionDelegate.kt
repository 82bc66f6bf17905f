/*
 * Forwards each session callback to one shared CompositeListener, mapping start, stop, setActive,
 * onError and release to onStart, onStop, onResult, onError and onFinish. Each call is wrapped so
 * that an Exception from the listener is logged and swallowed instead of reaching the caller.
 * Errors still propagate.
 */
package app.launch.tasks

import app.logging.Logger

internal object SafeSessionDelegate : SessionListener {

    @JvmField
    val worker = CompositeListener()

    override fun start() {
        try {
            worker.onStart()
        } catch (ex: Exception) {
            Logger.logException(ex, "")
        }
    }

    override fun stop() {
        try {
            worker.onStop()
        } catch (ex: Exception) {
            Logger.logException(ex, "")
        }
    }

    override fun setActive(active: Boolean) {
        try {
            worker.onResult(active)
        } catch (ex: Exception) {
            Logger.logException(ex, "")
        }
    }

    override fun onError(throwable: Throwable) {
        try {
            worker.onError(throwable)
        } catch (ex: Exception) {
            Logger.logException(ex, "")
        }
    }

    override fun release() {
        try {
            worker.onFinish()
        } catch (ex: Exception) {
            Logger.logException(ex, "")
        }
    }
}
