/*
 * withTag returns a Tagged holder, and its info and warn pass their log level, the tag and the
 * message to LogWriter.write.
 */
package core.base.app.common.util.log

import android.util.Log
import app.log.LogWriter

/** Tagged logs. */
object Logger {
    fun withTag(tag: String?): Tagged = Tagged(tag)

    class Tagged(private val tag: String?) {
        fun info(message: String?) = LogWriter.write(Log.INFO, tag, message)
        fun warn(message: String?) = LogWriter.write(Log.WARN, tag, message)
    }
}
