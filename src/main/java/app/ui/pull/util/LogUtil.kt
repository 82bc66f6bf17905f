/*
 * Writes a tagged message to LogWriter at Android's debug priority.
 */
package app.ui.pull.util

import android.util.Log
import app.log.LogWriter

/** Tagged debug lines. */
object LogUtil {
    fun log(tag: String?, message: String?) = LogWriter.write(Log.DEBUG, tag, message)
}
