/*
 * getLogger binds a name as the tag; info and error write through LogWriter at Android's info and
 * error levels.
 */
package lottery.base.log

import android.util.Log
import app.log.LogWriter

/** Named logs. */
object Logger {
    fun getLogger(name: String?): AdLogger = AdLogger(name)

    class AdLogger(private val tag: String?) {
        fun info(message: String?) = LogWriter.write(Log.INFO, tag, message)
        fun error(message: String?) = LogWriter.write(Log.ERROR, tag, message)
    }
}
