/*
 * Mutable triple of strings that is compared and hashed by value and has a labeled text form.
 */
package app.page.host

import app.text.build.core.StringBuilderFinisher
import app.text.decode.core.ByteStringDecoder
import common.cipher.StringCipher

class PageRef(
    @JvmField var first: String,
    @JvmField var second: String,
    @JvmField var third: String
) {
    /**
     * Fills all three fields with empty strings.
     */
    constructor() : this("", "", "")

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PageRef) return false

        return first == other.first &&
                second == other.second &&
                third == other.third
    }

    /**
     * Combines the fields with the multiply-by-31 scheme so equal objects hash alike. Changing a
     * field after the object is used as a hash key changes its hash.
     */
    override fun hashCode(): Int {
        var result = first.hashCode()
        result = 31 * result + second.hashCode()
        result = 31 * result + third.hashCode()
        return result
    }

    /**
     * Interleaves decoded labels with the three fields, then hands the builder to
     * StringBuilderFinisher for the final text.
     */
    override fun toString(): String {
        val builder = StringBuilder()
            .append(ByteStringDecoder.decode(byteArrayOf(), 195))
            .append(first)
            .append(ByteStringDecoder.decode(byteArrayOf(), 135)).append(second)
            .append(StringCipher.decode(byteArrayOf(), 137)).append(third)
        return StringBuilderFinisher.finish(byteArrayOf(-29), 202, builder)
    }
}
