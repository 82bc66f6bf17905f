package app.ads.base.ad.log

import android.util.Log
import app.log.LogWriter
import app.ads.base.ad.core.AdLog

// Info and warning lines of the ad config log.
fun AdLog.info(tag: String?, message: String?) = LogWriter.write(Log.INFO, tag, message)
fun AdLog.warn(tag: String?, message: String?) = LogWriter.write(Log.WARN, tag, message)
