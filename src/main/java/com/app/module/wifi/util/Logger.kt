/*
 * Sends each tagged message to LogWriter at DEBUG level.
 */
package com.app.module.wifi.util

import android.util.Log
import app.log.LogWriter

/** Tagged debug lines. */
object Logger {
    fun log(tag: String?, message: String?) = LogWriter.write(Log.DEBUG, tag, message)
}
