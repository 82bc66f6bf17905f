package app.log

import android.util.Log

// Lines of the tagged Loggers (AdConfig, PrefsName, LogTag ...), under the call's tag.
fun Logger.log(tag: String?, message: String?) = LogWriter.write(Log.DEBUG, tag, message)
fun Logger.logD(tag: String?, message: String?) = LogWriter.write(Log.DEBUG, tag, message)
fun Logger.logE(tag: String?, message: String?) = LogWriter.write(Log.ERROR, tag, message)
fun Logger.logI(tag: String?, message: String?) = LogWriter.write(Log.INFO, tag, message)
