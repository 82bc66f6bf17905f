/*
 * Sends a debug line under the caller's tag to LogWriter.
 */
package app.common.util.log

import android.util.Log
import app.log.LogWriter

/** Tagged debug lines. */
object LogUtils {
    fun log(tag: String?, message: String?) = LogWriter.write(Log.DEBUG, tag, message)
}
