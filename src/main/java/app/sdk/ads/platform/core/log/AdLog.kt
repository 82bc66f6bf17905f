package app.sdk.ads.platform.core.log

import android.util.Log
import app.log.LogWriter

/** Log of the ad platform. */
object AdLog {
    fun error(tag: String?, message: String?, error: Throwable?) = LogWriter.write(Log.ERROR, tag, message, error)
}
