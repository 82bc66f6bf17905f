package lib.core.util.function

/** Takes one value (CallbackRegistry hands it each registered callback). */
fun interface ValueConsumer<T> {
    fun accept(value: T)
}
