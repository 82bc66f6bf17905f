/*
 * Writes lines with no tag to LogWriter at debug, info or warn priority; the tag passed is null.
 */
package app.common.log

import android.util.Log
import app.log.LogWriter

/** The app's default log. */
object Logger {
    fun debug(message: String?) = LogWriter.write(Log.DEBUG, null, message)
    fun info(message: String?) = LogWriter.write(Log.INFO, null, message)
    fun warn(message: String?) = LogWriter.write(Log.WARN, null, message)
}
