package com.core.module.wifi.util

import android.util.Log
import app.log.LogWriter

/** Tagged lines of the wifi module. */
object WifiLog {
    fun log(tag: String?, message: String?) = LogWriter.write(Log.DEBUG, tag, message)
}
