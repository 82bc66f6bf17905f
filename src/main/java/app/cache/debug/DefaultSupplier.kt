package app.cache.debug

/**
 * Function object that does nothing.
 */
object DefaultSupplier : () -> Unit {
    override fun invoke() = Unit
}
