package app.base.core.lib.common.resource

/** A value as it loads: done ([Success]), failed with a message ([Failure]), or under way ([Progress]). */
sealed class Resource<out T>(val data: T?) {

    class Success<out T>(data: T) : Resource<T>(data)

    class Failure<out T>(val message: String, data: T?) : Resource<T>(data)

    class Progress<out T>(data: T) : Resource<T>(data)
}
