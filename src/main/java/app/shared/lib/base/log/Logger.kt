/*
 * Writes debug messages to LogWriter, without a tag through log or under a tag through
 * tag(...).log.
 */
package app.shared.lib.base.log

import android.util.Log
import app.log.LogWriter

/** The app's default log, and tagged logs. */
object Logger {
    fun tag(tag: String?): Tagged = Tagged(tag)
    fun log(message: String?) = LogWriter.write(Log.DEBUG, null, message)

    class Tagged(private val tag: String?) {
        fun log(message: String?) = LogWriter.write(Log.DEBUG, tag, message)
    }
}
