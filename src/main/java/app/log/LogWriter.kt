package app.log

import android.util.Log

/** Writes the app's log lines to android.util.Log under the given tag and level; every log facade ends here. */
object LogWriter {
    @JvmStatic
    @JvmOverloads
    fun write(level: Int, tag: String?, message: String?, error: Throwable? = null) {
        val text = if (error == null) message.toString() else message + '\n' + Log.getStackTraceString(error)
        Log.println(level, tag.orEmpty(), text)
    }
}
