/*
 * forTag makes a new Tagged on each call. Each Tagged keeps its tag and writes debug, info or warn
 * lines through LogWriter, which writes a null tag as an empty one.
 */
package app.log.sdk.core.output.tagged

import android.util.Log
import app.log.LogWriter

/** Tagged logs. */
object Logger {
    fun forTag(tag: String?): Tagged = Tagged(tag)

    class Tagged(private val tag: String?) {
        fun debug(message: String?) = LogWriter.write(Log.DEBUG, tag, message)
        fun info(message: String?) = LogWriter.write(Log.INFO, tag, message)
        fun warn(message: String?) = LogWriter.write(Log.WARN, tag, message)
    }
}
