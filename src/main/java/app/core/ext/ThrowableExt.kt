package app.core.ext

import android.util.Log

/** Logs this throwable's stack trace as an error under [tag]. */
fun Throwable.printTrace(tag: String) {
    Log.e(tag, Log.getStackTraceString(this))
}
