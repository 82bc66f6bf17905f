package ads.core.lib.common.logging.output.impl

import android.util.Log

/** Logs of the ad presentation under one tag. */
class AdLogger(val tag: String) {
    fun info(message: String) {
        Log.i(tag, message)
    }

    fun warn(message: String) {
        Log.w(tag, message)
    }

    fun debug(message: String) {
        Log.d(tag, message)
    }
}
