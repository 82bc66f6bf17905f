/*
 * Logs.get wraps a tag in a Logger whose debug, info and warn each call LogWriter.write with the
 * matching android.util.Log level.
 */
package core.ui.kit.base.log.tools

import android.util.Log
import app.log.LogWriter

/** Named logs. */
object Logs {
    fun get(name: String?): Logger = Logger(name)

    class Logger(private val tag: String?) {
        fun debug(message: String?) = LogWriter.write(Log.DEBUG, tag, message)
        fun info(message: String?) = LogWriter.write(Log.INFO, tag, message)
        fun warn(message: String?) = LogWriter.write(Log.WARN, tag, message)
    }
}
