/*
 * Gives per-name writers whose log calls send debug lines to LogWriter, with the name as the tag.
 */
package app.core.log.internal.util.logging

import android.util.Log
import app.log.LogWriter

/** Named logs. */
object Logger {
    fun getLogger(name: String?): AdLogger = AdLogger(name)

    class AdLogger(private val tag: String?) {
        fun log(message: String?) = LogWriter.write(Log.DEBUG, tag, message)
    }
}
