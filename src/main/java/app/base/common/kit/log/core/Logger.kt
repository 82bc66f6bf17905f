/*
 * Writes an untagged error line with its throwable to LogWriter.
 */
package app.base.common.kit.log.core

import android.util.Log
import app.log.LogWriter

/** The app's default log. */
object Logger {
    fun error(error: Throwable?, message: String?) = LogWriter.write(Log.ERROR, null, message, error)
}
