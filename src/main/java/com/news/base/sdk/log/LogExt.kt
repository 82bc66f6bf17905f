package com.news.base.sdk.log

import android.util.Log
import app.log.LogWriter
import app.log.Logger

// Info and error lines of a tagged Logger.
fun Logger.i(tag: String?, message: String?) = LogWriter.write(Log.INFO, tag, message)
fun Logger.e(tag: String?, message: String?) = LogWriter.write(Log.ERROR, tag, message)
