/*
 * Single-method interface, usable as a lambda, that receives a Boolean flag.
 */
package app.zoom.config.callback

fun interface FlagCallback {
    fun onFlagSet(flag: Boolean)
}
