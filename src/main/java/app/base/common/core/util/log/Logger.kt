/*
 * Writes untagged lines to LogWriter, at debug level or at error level with a throwable.
 */
package app.base.common.core.util.log

import android.util.Log
import app.log.LogWriter

/** The app's default log. */
object Logger {
    fun d(message: String?) = LogWriter.write(Log.DEBUG, null, message)
    fun e(error: Throwable?, message: String?) = LogWriter.write(Log.ERROR, null, message, error)
}
