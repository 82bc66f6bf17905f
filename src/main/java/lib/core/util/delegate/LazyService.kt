package lib.core.util.delegate

/** A service created on first use, once. */
fun <T> lazyService(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, initializer)
