package app.ad.common.config.log

import android.util.Log
import app.log.LogWriter
import app.log.Logger

// Verbose line of a tagged Logger.
fun Logger.logV(tag: String?, message: String?) = LogWriter.write(Log.VERBOSE, tag, message)
