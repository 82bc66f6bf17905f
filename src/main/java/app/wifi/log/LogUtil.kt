/*
 * Sends debug-level lines to LogWriter; tag and message may be null.
 */
package app.wifi.log

import android.util.Log
import app.log.LogWriter

/** Tagged debug lines. */
object LogUtil {
    fun d(tag: String?, message: String?) = LogWriter.write(Log.DEBUG, tag, message)
}
