/*
 * Writes each message through one shared logger, prefixing it with its tag and a single space.
 */
package app.logging3

import app.core.log.internal.util.logging.Logger
import text.decoder.ByteStringDecoder

object AppLog {

    @JvmStatic
    fun logMessage(tag: String, message: String) {
        logger.log("$tag $message")
    }

    @JvmField
    val logger: Logger.AdLogger = Logger.getLogger(ByteStringDecoder.decode(ByteArray(0), 168))

}
