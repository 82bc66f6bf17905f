package adsdk.core.base.ad.config

import android.util.Log
import app.log.LogWriter

/** Log of the ad loading. */
object AdLogger {
    fun log(tag: String?, message: String?) = LogWriter.write(Log.DEBUG, tag, message)
}
