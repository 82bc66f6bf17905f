/*
 * create gives a Named logger whose debug lines go to LogWriter under the given name, which may be
 * null.
 */
package appkit.tool.runtime.core.support.logging

import android.util.Log
import app.log.LogWriter

/** Named logs. */
object Logger {
    fun create(name: String?): Named = Named(name)

    class Named(private val tag: String?) {
        fun debug(message: String?) = LogWriter.write(Log.DEBUG, tag, message)
    }
}
