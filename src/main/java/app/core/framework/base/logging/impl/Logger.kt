/*
 * Gives tagged writers whose d and i calls send messages to LogWriter at the debug and info
 * levels.
 */
package app.core.framework.base.logging.impl

import android.util.Log
import app.log.LogWriter

/** Tagged logs. */
object Logger {
    fun withTag(tag: String?): Tagged = Tagged(tag)

    class Tagged(private val tag: String?) {
        fun d(message: String?) = LogWriter.write(Log.DEBUG, tag, message)
        fun i(message: String?) = LogWriter.write(Log.INFO, tag, message)
    }
}
