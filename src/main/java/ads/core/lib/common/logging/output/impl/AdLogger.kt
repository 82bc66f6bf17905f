package ads.core.lib.common.logging.output.impl

import android.util.Log
import app.log.LogWriter

/** Tagged log of the ad dialogs' throttling. */
class AdLogger(private val tag: String?) {
    fun debug(message: String?) = LogWriter.write(Log.DEBUG, tag, message)
    fun info(message: String?) = LogWriter.write(Log.INFO, tag, message)
    fun warn(message: String?) = LogWriter.write(Log.WARN, tag, message)
}
