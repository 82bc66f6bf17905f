/*
 * Gives named outputs whose write sends a debug line to LogWriter with that name as tag.
 */
package app.common.log.core.impl.output

import android.util.Log
import app.log.LogWriter

/** Named logs. */
object Logger {
    fun create(name: String?): Output = Output(name)

    class Output(private val tag: String?) {
        fun write(message: String?) = LogWriter.write(Log.DEBUG, tag, message)
    }
}
