/*
 * Sends the app's log calls to LogWriter: logException writes an error under a null tag, and
 * getLogger returns a new AdLogger whose five methods write at their own levels under the given
 * name.
 */
package app.logging

import android.util.Log
import app.log.LogWriter

/** The app's default log, and named logs. */
object Logger {
    fun logException(exception: Throwable?, message: String?) = LogWriter.write(Log.ERROR, null, message, exception)
    fun getLogger(name: String?): AdLogger = AdLogger(name)

    class AdLogger(private val tag: String?) {
        fun verbose(message: String?) = LogWriter.write(Log.VERBOSE, tag, message)
        fun debug(message: String?) = LogWriter.write(Log.DEBUG, tag, message)
        fun info(message: String?) = LogWriter.write(Log.INFO, tag, message)
        fun warn(message: String?) = LogWriter.write(Log.WARN, tag, message)
        // LogWriter appends the error's stack trace to the message, and with a null error only the
        // message is written.
        fun error(error: Throwable?, message: String?) = LogWriter.write(Log.ERROR, tag, message, error)
    }
}
