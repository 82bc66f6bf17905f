package app.base.core.lib.log.impl

import android.os.SystemClock
import android.util.Log

/** The app's loggers. */
object Logger {

    /** Logs each step it is told of with the time since the step before. */
    class PerformanceLogger(private val name: String) {
        private var last = SystemClock.elapsedRealtime()

        fun track(step: String) {
            val now = SystemClock.elapsedRealtime()
            Log.d(name, "$step +${now - last}ms")
            last = now
        }
    }

    @JvmStatic
    fun getPerformanceLogger(name: String): PerformanceLogger = PerformanceLogger(name)
}
