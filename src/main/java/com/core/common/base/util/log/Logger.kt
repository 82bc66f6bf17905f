package com.core.common.base.util.log

import android.util.Log
import app.log.LogWriter

/** The app's default log. */
object Logger {
    fun log(message: String?) = LogWriter.write(Log.DEBUG, null, message)
}
