/*
 * Holds a numeric limit and an optional Group2 as a value whose equality, hash and text form all
 * depend on just these two fields.
 */
package app.download.model

import app.text.decode.bytes.strings.ByteStringDecoder
import app.text.helper.TextBuildHelper

class Config(

    var limit: Int = 100,

    var group: Group2? = null

) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        return other is Config &&
                limit == other.limit &&
                group == other.group
    }

    override fun hashCode(): Int {
        var result = limit
        // A null group adds 0, so the defaults hash to 31 * 100 + 0 = 3100.
        result = 31 * result + (group?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(ByteStringDecoder.decode(byteArrayOf(), 0xc7)).append(limit)
            .append(ByteStringDecoder.decode(byteArrayOf(), 0xc7))
            .append(group)
        return TextBuildHelper.appendAndBuild(byteArrayOf(101), 0x4c, builder)
    }

}
