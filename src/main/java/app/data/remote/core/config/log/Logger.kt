package app.data.remote.core.config.log

import android.util.Log
import app.log.LogWriter

/** The log the remote config writes to. */
object Logger {
    private val default = AdLogger(null)

    fun current(): AdLogger? = default

    class AdLogger(val tag: String?)
}
