/*
 * Wraps one named logger and writes each message as its tag, a space, then the text; log and i go
 * to info, and e goes to error.
 */
package app.device

import app.text.codec.StringDecoder

object Logger {
    val logger = app.base.log.Logger.create(StringDecoder.decode(byteArrayOf(), 27))

    /**
     * Information
     */
    fun logInfo(tag: String, msg: String) {
        // For example, tag Net with msg down logs "Net down".
        logger.info("$tag $msg")
    }


    /**
     * Error
     */
    fun logError(tag: String, msg: String) {
        logger.error("$tag $msg")
    }

    fun log(tag: String, msg: String) = logInfo(tag, msg)

    fun i(tag: String, msg: String) = logInfo(tag, msg)

    fun e(tag: String, msg: String) = logError(tag, msg)
}
