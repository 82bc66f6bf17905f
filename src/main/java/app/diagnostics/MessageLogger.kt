/*
 * Sends tagged messages to one shared logger as "tag message"; log and logInfo write at debug
 * level, and logWarning writes at warning level.
 */
package app.diagnostics

import app.base.log.Logger
import strings.ByteStringDecoder.StringDecoder

object MessageLogger {

    @JvmField
    val logger = Logger.createLogger(StringDecoder.decode(byteArrayOf(), 176))

    fun logInfo(tag: String, message: String) {
        logger.d("$tag $message")
    }

    fun logWarning(tag: String, message: String) {
        logger.w("$tag $message")
    }

    fun log(tag: String, message: String) {
        logger.d("$tag $message")
    }
}
