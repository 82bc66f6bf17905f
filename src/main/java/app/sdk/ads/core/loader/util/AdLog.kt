package app.sdk.ads.core.loader.util

import android.util.Log
import app.log.LogWriter

/** Log of the ad loaders. */
object AdLog {
    @JvmStatic
    fun e(tag: String?, message: String?, error: Throwable?) = LogWriter.write(Log.ERROR, tag, message, error)
}
