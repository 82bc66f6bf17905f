/*
 * Creates loggers bound to a name, whose error method writes through LogWriter at error level.
 */
package lib.log

import android.util.Log
import app.log.LogWriter

/** Named logs. */
object LogFactory {
    fun create(name: String?): Named = Named(name)

    class Named(private val tag: String?) {
        fun error(message: String?) = LogWriter.write(Log.ERROR, tag, message)
    }
}
