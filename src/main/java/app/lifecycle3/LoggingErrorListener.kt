/*
 * Forwards errors reported through ErrorReporting to Logger, logging the message (or fallback text
 * when null) and then the exception.
 */
package app.lifecycle3

import app.common.base.lib.util.log.Logger
import app.security.strings.codec.impl.StringDecoder
import reporting.errors.api.ErrorListener
import runtime.strings.TextDecoder

class LoggingErrorListener : ErrorListener {

    override fun run(msg: String?, exception: Exception?) {
        Logger.logError(msg ?: StringDecoder.decode(byteArrayOf(), 227))
        Logger.logException(exception, TextDecoder.decode(byteArrayOf(), 179))
    }
}
