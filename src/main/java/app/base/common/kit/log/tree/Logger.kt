/*
 * Each Tagged from getLogger writes debug lines to LogWriter under the name it was made with.
 */
package app.base.common.kit.log.tree

import android.util.Log
import app.log.LogWriter

/** Named logs. */
object Logger {
    fun getLogger(name: String?): Tagged = Tagged(name)

    class Tagged(private val tag: String?) {
        fun log(message: String?) = LogWriter.write(Log.DEBUG, tag, message)
    }
}
