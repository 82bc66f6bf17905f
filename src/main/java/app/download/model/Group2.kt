/*
 * A group of media items under a header, compared by value: equals and hashCode both cover header,
 * id and members, so two groups built alike are equal and hash alike; members compare as lists, by
 * order and content.
 */
package app.download.model

import app.text.decode.bytes.strings.ByteStringDecoder
import app.text.helper.TextBuildHelper

class Group2(

    var header: KeyValue? = null,

    var id: Long = 0,

    var members: MutableList<MediaItem2>? = null

) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        return other is Group2 &&
                header == other.header &&
                id == other.id &&
                members == other.members
    }

    override fun hashCode(): Int {
        // A null header or list adds 0; e.g. null header, id 5 and null members give (31*0+5)*31+0
        // = 155.
        var result = header?.hashCode() ?: 0
        result = 31 * result + id.hashCode()
        result = 31 * result + (members?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(ByteStringDecoder.decode(byteArrayOf(), 0x6b))
            .append(header)
            .append(ByteStringDecoder.decode(byteArrayOf(), 0xc7)).append(id)
            .append(ByteStringDecoder.decode(byteArrayOf(), 0xda)).append(members)
        return TextBuildHelper.completeAndBuild(byteArrayOf(), 0x28, builder)
    }
}
