/*
 * Sends lines through LogWriter at fixed levels: the top-level calls write without a tag, and each
 * Named writes every line under the tag it was built with.
 */
package app.base.log

import android.util.Log
import app.log.LogWriter

/** The app's default log and its named logs. */
object Logger {
    fun log(message: String?) = LogWriter.write(Log.DEBUG, null, message)
    fun logError(error: Throwable?, message: String?) = LogWriter.write(Log.ERROR, null, message, error)
    /**
     * getLogger, createLogger and create each build a new Named on every call; none is cached.
     */
    fun getLogger(name: String?): Named = Named(name)
    fun createLogger(name: String?): Named = Named(name)
    fun create(name: String?): Named = Named(name)

    class Named(private val tag: String?) {
        fun log(message: String?) = LogWriter.write(Log.DEBUG, tag, message)
        fun d(message: String?) = LogWriter.write(Log.DEBUG, tag, message)
        fun w(message: String?) = LogWriter.write(Log.WARN, tag, message)
        fun info(message: String?) = LogWriter.write(Log.INFO, tag, message)
        fun error(message: String?) = LogWriter.write(Log.ERROR, tag, message)
    }
}
