/*
 * Declares a no-argument callback that can be written as a lambda because it is a fun interface.
 */
package app.spi

fun interface Callback2 {
    fun run()
}
