/*
 * Gives one writer per name; its debug, info and error calls send the name as the tag to LogWriter
 * at the matching level.
 */
package app.core.base.common.log.output

import android.util.Log
import app.log.LogWriter

/** Named logs. */
object Logger {
    fun getLogger(name: String?): Named = Named(name)

    class Named(private val tag: String?) {
        fun debug(message: String?) = LogWriter.write(Log.DEBUG, tag, message)
        fun info(message: String?) = LogWriter.write(Log.INFO, tag, message)
        fun error(error: Throwable?, message: String?) = LogWriter.write(Log.ERROR, tag, message, error)
    }
}
