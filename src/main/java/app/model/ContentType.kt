/*
 * Wraps a single type string in a data class; toString puts a decoded prefix before the value and
 * hands the builder to TextBuildHelper, which returns the finished text.
 */
package app.model

import app.text.codec.core.bytes.ByteStringDecoder
import app.text.helper.TextBuildHelper
import codec.strings.StringDecoder

data class ContentType(val type: String) {

    override fun toString(): String {
        val builder = StringBuilder()
            .append(ByteStringDecoder.decode(byteArrayOf(), 73)).append(type)
        // The helper gets the builder holding prefix and type, so its own decoded text comes after
        // them.
        return TextBuildHelper.appendDecodedOnly(byteArrayOf(75), 98, builder)
    }

    companion object {

        // Decoded once when the class loads; the results are not kept.
        init {
            ByteStringDecoder.decode(byteArrayOf(), 176)
            StringDecoder.decode(byteArrayOf(), 208)
            StringDecoder.decode(byteArrayOf(), 43)
            ByteStringDecoder.decode(byteArrayOf(), 129)
            ByteStringDecoder.decode(byteArrayOf(), 112)
        }
    }
}
