/*
 * Writes debug lines straight to android.util.Log under the given tag, not through LogWriter.
 */
package app.logging.core.debug

import android.util.Log

/** Debug-level log lines. */
object DebugLog {
    @JvmStatic
    fun d(tag: String, message: String) {
        Log.d(tag, message)
    }
}
