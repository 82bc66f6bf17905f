package app.screen.core.ui.splash

import android.util.Log

/** The launch page's log. */
object SplashLog {

    /** Writes to the system log under one tag. */
    class Logger(private val tag: String) {
        fun d(message: String) { Log.d(tag, message) }
        fun i(message: String) { Log.i(tag, message) }
        fun w(message: String) { Log.w(tag, message) }
        fun e(message: String) { Log.e(tag, message) }
        fun error(e: Throwable, message: String) { Log.e(tag, message, e) }
    }

    private val logger = Logger(SplashLog::class.java.simpleName)

    @JvmStatic
    fun logger(): Logger = logger
}
