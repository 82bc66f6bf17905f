/*
 * Lifecycle callbacks for a launch session: start, stop, active state, failures and release.
 */
package app.launch.tasks

internal interface SessionListener {

    fun start()
    fun stop()
    fun setActive(active: Boolean)
    fun onError(throwable: Throwable)
    fun release()
}
