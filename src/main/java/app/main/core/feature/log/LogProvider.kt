/*
 * Holds one shared logger with a null tag, whose log writes debug lines through LogWriter, where
 * that tag becomes empty.
 */
package app.main.core.feature.log

import android.util.Log
import app.log.LogWriter

/** Log of the flow routes. */
object LogProvider {
    private val logger = Named(null)

    fun logger(): Named = logger

    class Named(private val tag: String?) {
        fun log(message: String?) = LogWriter.write(Log.DEBUG, tag, message)
    }
}
