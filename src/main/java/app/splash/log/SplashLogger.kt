/*
 * Writes debug messages to LogWriter through one shared logger whose tag is null.
 */
package app.splash.log

import android.util.Log
import app.log.LogWriter

/** Log of the splash ads. */
object SplashLogger {
    private val logger = Tagged(null)

    fun get(): Tagged = logger

    class Tagged(private val tag: String?) {
        fun debug(message: String?) = LogWriter.write(Log.DEBUG, tag, message)
    }
}
