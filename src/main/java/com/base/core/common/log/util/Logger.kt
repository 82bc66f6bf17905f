/*
 * tag returns a Tagged wrapper whose d writes the message under that tag at DEBUG level through
 * LogWriter.
 */
package com.base.core.common.log.util

import android.util.Log
import app.log.LogWriter

/** Tagged logs. */
object Logger {
    fun tag(tag: String?): Tagged = Tagged(tag)

    class Tagged(private val tag: String?) {
        fun d(message: String?) = LogWriter.write(Log.DEBUG, tag, message)
    }
}
