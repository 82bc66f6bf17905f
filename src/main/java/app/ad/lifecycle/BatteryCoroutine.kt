/*
 * Passes Battery's current state to its listener's onUpdate on each call.
 */
package app.ad.lifecycle

suspend fun batteryCoroutine() {
    Battery.listener.onUpdate(Battery.state)
}
