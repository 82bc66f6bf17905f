package sdk.popup.core.scenes.log

import android.util.Log
import app.log.LogWriter

/** Logs of the popup scenes and of their config. */
object ScenesLog {
    private val scenes = Printer("scenes")
    private val config = Printer("config")

    fun scenes(): Printer = scenes
    fun config(): Printer = config

    class Printer(private val tag: String?) {
        fun print(message: String?) = LogWriter.write(Log.DEBUG, tag, message)
    }
}
