/*
 * Sends plain messages and named events with their parameters to a tagged logger, adding decoded
 * text before each one.
 */
package app.diag.device

import app.base.common.lib.support.logging.Logger
import app.main.core.event.EventListener
import app.util.strings.codec.bytes.ByteStringDecoder
import app.text.helper.TextBuildHelper
import codec.strings.StringDecoder

class DebugLogger : EventListener {
    override fun log(message: String) {
        getLogger().log(StringDecoder.decode(byteArrayOf(), 146) + message)
    }

    override fun logEvent(name: String, params: Map<String, String>) {
        val logger = getLogger()
        val builder = StringBuilder()
        TextBuildHelper.appendDecoded(byteArrayOf(), 122, builder, name)
        // The parameter map is written using its own toString, placed between a decoded separator
        // and a closing bracket.
        logger.log(builder.append(ByteStringDecoder.decode(byteArrayOf(), 212)).append(params).append(']').toString())
    }

    fun getLogger() = Logger.forTag(StringDecoder.decode(byteArrayOf(), 135))
}
