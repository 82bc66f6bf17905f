package app.ad.core.common.log

import android.util.Log
import app.log.LogWriter
import app.log.Logger

// Info line of a tagged Logger.
fun Logger.i(tag: String?, message: String?) = LogWriter.write(Log.INFO, tag, message)
