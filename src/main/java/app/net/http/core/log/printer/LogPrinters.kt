/*
 * tag builds a new Printer on each call; its error method writes at Log.ERROR through LogWriter
 * under that tag.
 */
package app.net.http.core.log.printer

import android.util.Log
import app.log.LogWriter

/** Tagged logs. */
object LogPrinters {
    fun tag(tag: String?): Printer = Printer(tag)

    class Printer(private val tag: String?) {
        fun error(message: String?) = LogWriter.write(Log.ERROR, tag, message)
    }
}
