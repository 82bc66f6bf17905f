package app.base.lib.core.util.log

import android.util.Log
import app.log.LogWriter

/** The app's default log. */
object Logger {
    fun debug(message: String?) = LogWriter.write(Log.DEBUG, null, message)
}
