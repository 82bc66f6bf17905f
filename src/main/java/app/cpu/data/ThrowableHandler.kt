/*
 * Error callback that accepts any Throwable and ignores it.
 */
package app.cpu.data

object ThrowableHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) = Unit
}
