package app.common.log

import android.util.Log
import app.log.LogWriter

/** Log of app events. */
object EventLogger {
    fun log(event: String?) = LogWriter.write(Log.INFO, null, event)
}
