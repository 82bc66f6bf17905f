/*
 * Sends ad log messages to one shared tagged logger, joining tag and content with a space.
 */
package app.ads.log

import app.common.base.util.log.core.Logger
import lib.codec.ByteStringDecoder

object AdLog {

    private val logger = Logger.forTag(ByteStringDecoder.decode(byteArrayOf(), 216))

    fun log(tag: String,content:String) {
        logger.print("$tag $content")
    }
}
