/*
 * Declares a one-method callback with no arguments and no result.
 */
package app.callback

interface Callback2 {
    fun run()
}
