/*
 * forTag makes an AdLogger that writes debug or info lines to LogWriter under the given tag.
 */
package app.base.common.lib.util.log

import android.util.Log
import app.log.LogWriter

/** Tagged logs. */
object Logger {
    fun forTag(tag: String?): AdLogger = AdLogger(tag)

    class AdLogger(private val tag: String?) {
        fun debug(message: String?) = LogWriter.write(Log.DEBUG, tag, message)
        // Same as debug, but at info level.
        fun info(message: String?) = LogWriter.write(Log.INFO, tag, message)
    }
}
