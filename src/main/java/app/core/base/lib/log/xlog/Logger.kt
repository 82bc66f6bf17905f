/*
 * Creates named loggers whose calls go straight to android.util.Log, at one level per method, with
 * the name as the tag.
 */
package app.core.base.lib.log.xlog

import android.util.Log

/** The xlog loggers: each named logger writes its lines under its name. */
object Logger {
    @JvmStatic
    fun createAdLogger(name: String): AdLogger = AdLogger(name)

    class AdLogger(private val name: String) {
        fun verbose(message: String) { Log.v(name, message) }

        fun debug(message: String) { Log.d(name, message) }

        fun info(message: String) { Log.i(name, message) }

        fun warn(message: String) { Log.w(name, message) }

        fun error(message: String) { Log.e(name, message) }

        // Builds the message with String.format from format and args, and logs the throwable's
        // stack trace with it.
        fun error(error: Throwable, format: String, vararg args: Any?) { Log.e(name, String.format(format, *args), error) }
    }
}
