package toolkit.core.extensions.delegate

/** A value made on first use, once, under a lock. */
fun <T> lazyInit(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, initializer)
