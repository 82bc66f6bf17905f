/*
 * Creates tagged loggers whose print writes each message at debug level through LogWriter.
 */
package app.common.base.util.log.core

import android.util.Log
import app.log.LogWriter

/** Tagged logs. */
object Logger {
    fun forTag(tag: String?): Tagged = Tagged(tag)

    class Tagged(private val tag: String?) {
        fun print(message: String?) = LogWriter.write(Log.DEBUG, tag, message)
    }
}
