/*
 * One shared StartupLog, from getInstance, writes debug messages to LogWriter with no tag.
 */
package app.splash.sdk.log

import android.util.Log
import app.log.LogWriter

/** Log of the startup ads. */
class StartupLog private constructor() {
    fun log(message: String?) = LogWriter.write(Log.DEBUG, null, message)

    companion object {
        private val instance = StartupLog()

        @JvmStatic
        fun getInstance(): StartupLog = instance
    }
}
