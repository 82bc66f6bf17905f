package net.api.client

/** Holds one value that can be swapped at run time; subclasses forward their calls to it. */
open class ValueHolder<T> {
    @Volatile
    var value: T? = null

    @JvmName("takeValue")
    fun getValue(): T? = value
}
