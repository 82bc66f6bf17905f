package base.util

import android.util.Log
import app.log.LogWriter

/** The app's default log. */
object LogUtil {
    fun log(message: String?) = LogWriter.write(Log.DEBUG, null, message)
}
