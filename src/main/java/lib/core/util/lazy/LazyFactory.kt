package lib.core.util.lazy

/** Makes the lazily created, shared instances. */
object LazyFactory {
    fun <T> create(initializer: () -> T): Lazy<T> = lazy(initializer)
}
