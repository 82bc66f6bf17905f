/*
 * Writes a tagged line to LogWriter, at debug level through debugLogInfo and at error level
 * through loge.
 */
package app.base.library.core.log

import android.util.Log
import app.log.LogWriter

/** Tagged debug and error lines. */
object Logger {
    fun debugLogInfo(tag: String?, message: String?) = LogWriter.write(Log.DEBUG, tag, message)
    fun loge(tag: String?, message: String?) = LogWriter.write(Log.ERROR, tag, message)
}
