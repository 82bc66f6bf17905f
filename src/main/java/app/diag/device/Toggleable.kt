/*
 * Declares a single switch for turning an implementer on or off.
 */
package app.diag.device

interface Toggleable {
    fun setEnabled(enabled: Boolean)
}
