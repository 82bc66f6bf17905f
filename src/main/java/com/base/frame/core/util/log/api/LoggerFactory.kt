/*
 * getLogger wraps a name as the tag; each Named.d call writes a DEBUG line through LogWriter.
 */
package com.base.frame.core.util.log.api

import android.util.Log
import app.log.LogWriter

/** Named logs. */
object LoggerFactory {
    fun getLogger(name: String?): Named = Named(name)

    class Named(private val tag: String?) {
        fun d(message: String?) = LogWriter.write(Log.DEBUG, tag, message)
    }
}
