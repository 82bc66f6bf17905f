/*
 * Single-method interface, usable as a lambda, told a flag's new Boolean value.
 */
package app.zoom.config.callback

fun interface FlagListener {
    fun onFlagChanged(flag: Boolean)
}
