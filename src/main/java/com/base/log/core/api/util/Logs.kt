/*
 * getLogger wraps a name as the tag of a Logger whose d and i write DEBUG and INFO lines through
 * LogWriter.
 */
package com.base.log.core.api.util

import android.util.Log
import app.log.LogWriter

/** Named logs. */
object Logs {
    fun getLogger(name: String?): Logger = Logger(name)

    class Logger(private val tag: String?) {
        fun d(message: String?) = LogWriter.write(Log.DEBUG, tag, message)
        fun i(message: String?) = LogWriter.write(Log.INFO, tag, message)
    }
}
