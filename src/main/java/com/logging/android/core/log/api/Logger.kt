/*
 * getCache wraps a name as the tag of a Printer, whose debug and info write DEBUG and INFO lines
 * through LogWriter.
 */
package com.logging.android.core.log.api

import android.util.Log
import app.log.LogWriter

/** Named logs. */
object Logger {
    fun getCache(name: String?): Printer = Printer(name)

    class Printer(private val tag: String?) {
        fun debug(message: String?) = LogWriter.write(Log.DEBUG, tag, message)
        fun info(message: String?) = LogWriter.write(Log.INFO, tag, message)
    }
}
