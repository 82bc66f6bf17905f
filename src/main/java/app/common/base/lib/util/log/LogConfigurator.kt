package app.common.base.lib.util.log

import android.content.Context
import android.util.Log

/** Sets up the app's log: its tag, and whether debug lines are written in a release build. */
class LogConfigurator(val context: Context, val tag: String, val releaseLog: Boolean) : Runnable {
    var minLevel: Int = Log.VERBOSE
        private set

    override fun run() {
        minLevel = if (releaseLog) Log.INFO else Log.VERBOSE
    }
}
