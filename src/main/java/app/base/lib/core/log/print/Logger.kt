/*
 * Hands out AdLoggers that write to LogWriter under one tag. Each has one method per level: debug,
 * info, warn and error. The tag may be null.
 */
package app.base.lib.core.log.print

import android.util.Log
import app.log.LogWriter

/** Tagged logs. */
object Logger {
    fun getAdLogger(tag: String?): AdLogger = AdLogger(tag)

    class AdLogger(private val tag: String?) {
        fun debug(message: String?) = LogWriter.write(Log.DEBUG, tag, message)
        fun info(message: String?) = LogWriter.write(Log.INFO, tag, message)
        fun warn(message: String?) = LogWriter.write(Log.WARN, tag, message)
        fun error(message: String?) = LogWriter.write(Log.ERROR, tag, message)
    }
}
