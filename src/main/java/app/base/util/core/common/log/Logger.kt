package app.base.util.core.common.log

/** The SDK-side log: debug lines under its own tag, or under a given one. */
object Logger : app.log.Logger() {
    fun debug(message: String) = debug(tag, message)

    fun log(tag: String, message: String) = debug(tag, message)
}
