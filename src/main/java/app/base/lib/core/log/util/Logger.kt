/*
 * tag makes a Tagged logger that sends debug, info and error lines to LogWriter under that tag.
 */
package app.base.lib.core.log.util

import android.util.Log
import app.log.LogWriter

/** Tagged logs. */
object Logger {
    fun tag(tag: String?): Tagged = Tagged(tag)

    class Tagged(private val tag: String?) {
        fun debug(message: String?) = LogWriter.write(Log.DEBUG, tag, message)
        fun info(message: String?) = LogWriter.write(Log.INFO, tag, message)
        // Error lines carry only the message; no throwable is passed.
        fun error(message: String?) = LogWriter.write(Log.ERROR, tag, message)
    }
}
