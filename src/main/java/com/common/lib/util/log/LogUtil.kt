package com.common.lib.util.log

import android.util.Log
import app.log.LogWriter

/** The app's default log. */
object LogUtil {
    fun d(message: String?) = LogWriter.write(Log.DEBUG, null, message)
}
