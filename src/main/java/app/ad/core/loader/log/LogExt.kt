package app.ad.core.loader.log

import android.util.Log
import app.log.LogWriter
import app.log.Logger

// Debug line of a tagged Logger.
fun Logger.log(tag: String?, message: String?) = LogWriter.write(Log.DEBUG, tag, message)
