/*
 * Each Tagged from forTag writes debug lines to LogWriter under its tag. A null tag is passed on
 * as is.
 */
package app.base.common.lib.support.logging

import android.util.Log
import app.log.LogWriter

/** Tagged logs. */
object Logger {
    fun forTag(tag: String?): Tagged = Tagged(tag)

    class Tagged(private val tag: String?) {
        fun log(message: String?) = LogWriter.write(Log.DEBUG, tag, message)
    }
}
