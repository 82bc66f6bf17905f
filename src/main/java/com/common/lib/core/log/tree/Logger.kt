/*
 * tag wraps a tag in an AdLogger, whose info writes an INFO line through LogWriter.
 */
package com.common.lib.core.log.tree

import android.util.Log
import app.log.LogWriter

/** Tagged logs. */
object Logger {
    fun tag(tag: String?): AdLogger = AdLogger(tag)

    class AdLogger(private val tag: String?) {
        fun info(message: String?) = LogWriter.write(Log.INFO, tag, message)
    }
}
