package app.common.lib.core.log.debug

import android.util.Log
import app.log.LogWriter

/** Debug lines of the app's default log. */
object DebugLog {
    fun d(message: String?) = LogWriter.write(Log.DEBUG, null, message)
}
