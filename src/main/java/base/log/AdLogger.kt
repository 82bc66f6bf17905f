/*
 * forTag returns a Logger that sends debug lines to LogWriter under its tag; each call creates a
 * new one.
 */
package base.log

import android.util.Log
import app.log.LogWriter

/** Tagged logs. */
object AdLogger {
    fun forTag(tag: String?): Logger = Logger(tag)

    class Logger(private val tag: String?) {
        fun debug(message: String?) = LogWriter.write(Log.DEBUG, tag, message)
    }
}
