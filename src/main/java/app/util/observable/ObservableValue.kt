package app.util.observable

import java.util.concurrent.CopyOnWriteArrayList

/** A value that tells its observers each time it is set. */
open class ObservableValue<T>(initial: T) {
    @Volatile
    private var current: T = initial
    private val observers = CopyOnWriteArrayList<(T) -> Unit>()

    fun get(): T = current

    fun set(value: T) {
        current = value
        observers.forEach { it(value) }
    }

    fun observe(observer: (T) -> Unit) {
        observers.add(observer)
        observer(current)
    }
}
