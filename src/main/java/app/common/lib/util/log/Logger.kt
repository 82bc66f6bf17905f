/*
 * Gives log handles: tag() wraps a tag, and each Tagged writes debug lines, or error lines with a
 * throwable, to LogWriter under it.
 */
package app.common.lib.util.log

import android.util.Log
import app.log.LogWriter

/** Tagged logs. */
object Logger {
    fun tag(tag: String?): Tagged = Tagged(tag)

    class Tagged(private val tag: String?) {
        fun log(message: String?) = LogWriter.write(Log.DEBUG, tag, message)
        fun error(error: Throwable?, message: String?) = LogWriter.write(Log.ERROR, tag, message, error)
    }
}
