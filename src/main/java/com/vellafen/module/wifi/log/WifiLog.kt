package com.vellafen.module.wifi.log

import android.util.Log
import app.log.LogWriter

/** Tagged lines of the wifi module, and its connect records. */
object WifiLog {
    fun log(tag: String?, message: String?) = LogWriter.write(Log.DEBUG, tag, message)

    val connectRecorder = Recorder(null)

    class Recorder(private val tag: String?) {
        fun record(message: String?) = LogWriter.write(Log.INFO, tag, message)
    }
}
