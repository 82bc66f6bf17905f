/*
 * Loggers from tag write info lines straight to android.util.Log, not through LogWriter.
 */
package app.base.core.util.log.tagged

import android.util.Log
import app.log.LogWriter

/** Tagged logs. */
object AdLogger {
    fun tag(tag: String?): Logger = Logger(tag)

    class Logger(val tag: String?) {
        fun log(message: String) {
            Log.i(tag, message)
        }
    }
}
