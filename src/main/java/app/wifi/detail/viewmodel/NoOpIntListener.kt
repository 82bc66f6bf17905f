/*
 * Int callback that ignores its argument, for places needing a listener.
 */
package app.wifi.detail.viewmodel

object NoOpIntListener : (Int) -> Unit {
    override fun invoke(p1: Int) {
        //do nothing
    }
}
