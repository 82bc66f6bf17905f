package app.common.infra.core.logging.ads

import android.util.Log
import app.log.LogWriter

/** Logs of the ad caches. */
object AdLog {


    class Logger(private val tag: String?) {
        fun log(message: String?) = LogWriter.write(Log.DEBUG, tag, message)
    }
}
