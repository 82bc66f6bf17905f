/*
 * Sends tagged messages to one shared module-level Logger, joining tag and message with a single
 * space.
 */
package app.ui.pull.util

import app.common.log.core.impl.output.Logger
import app.core.encoding.text.codec.ByteStringDecoder

private val logger = Logger.create(ByteStringDecoder.decode(byteArrayOf(), 147))
internal fun log(tag: String, message: String) {
    logger.write("$tag $message")
}
