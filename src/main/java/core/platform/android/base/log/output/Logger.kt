/*
 * Sends INFO or ERROR lines through LogWriter.write, passing tag and message unchanged, nulls
 * included.
 */
package core.platform.android.base.log.output

import android.util.Log
import app.log.LogWriter

/** Tagged info and error lines. */
object Logger {
    fun info(tag: String?, message: String?) = LogWriter.write(Log.INFO, tag, message)
    fun error(tag: String?, message: String?) = LogWriter.write(Log.ERROR, tag, message)
}
