/*
 * Holds one link entry with a type, title, description and url; toString joins the four fields
 * behind decoded labels, in declaration order.
 */
package app.about.links

import app.common.text.codec.StringDecoder
import app.common.text.outline.StringOutlines
import app.support.codec.ByteStringDecoder

data class LinkInfo(val type: Int, val title: String, val description: String, val url: String) {

    override fun toString(): String {
        val builder = StringBuilder()
            .append(ByteStringDecoder.decode(byteArrayOf(), 241))
            .append(type)
            .append(ByteStringDecoder.decode(byteArrayOf(), 18))
            .append(title)
            .append(StringDecoder.decode(byteArrayOf(), 36))
            .append(description)
            .append(ByteStringDecoder.decode(byteArrayOf(), 226))
            .append(url)
        // The result comes from buildDecoded rather than builder.toString(), so the final text
        // also depends on that helper.
        return StringOutlines.buildDecoded(byteArrayOf(), 17, builder)
    }
}
