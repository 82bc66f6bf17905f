/*
 * Hands out two fixed loggers, tagged filter and gate, each writing its message to LogWriter at
 * debug priority.
 */
package app.launch.tasks

import android.util.Log
import app.log.LogWriter

/** Logs of the lock screen's time gates. */
object LockLoggers {
    private val filter = Named("filter")
    private val gate = Named("gate")

    fun filterLogger(): Named = filter
    fun gateLogger(): Named = gate

    class Named(private val tag: String?) {
        fun log(message: String?) = LogWriter.write(Log.DEBUG, tag, message)
    }
}
