/*
 * Writes tagged lines to Android's log, dropping any below the configurator's minLevel; with no
 * configurator set, every level passes. Each written tag is defaultTag followed by the call's own
 * tag, or, for logError and logException, the one applyTag set.
 */
package app.common.base.lib.util.log

import android.util.Log

/** The app's log, set up by LogConfigurator. */
object Logger {
    var configurator: LogConfigurator? = null
    var defaultTag: String = ""
    private var currentTag: String = ""

    class Tagged(private val tag: String) {
        fun log(message: String) {
            write(Log.INFO, tag, message)
        }

        fun debug(message: String) = write(Log.DEBUG, tag, message)

        fun info(message: String) = write(Log.INFO, tag, message)

        fun warn(message: String) = write(Log.WARN, tag, message)

        fun error(message: String) = write(Log.ERROR, tag, message)
    }

    fun applyTag(tag: String) {
        currentTag = tag
    }

    fun tag(tag: String): Tagged = Tagged(tag)

    fun logError(message: String) {
        write(Log.ERROR, currentTag, message)
    }

    fun logException(exception: Throwable?, message: String) {
        // A null exception writes nothing, message included.
        if (exception != null) write(Log.ERROR, currentTag, message + '\n' + Log.getStackTraceString(exception))
    }

    private fun write(level: Int, tag: String, message: String) {
        // Example: once LogConfigurator.run sets minLevel to INFO, debug lines are dropped while
        // info, warn and error still print.
        if (level >= (configurator?.minLevel ?: Log.VERBOSE)) Log.println(level, defaultTag + tag, message)
    }
}
