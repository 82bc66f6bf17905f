/*
 * Declares a listener type whose single callback, onEvent, takes no arguments and returns nothing.
 */
package app.bridge.core.service.listener

interface Listener {
    fun onEvent()
}
