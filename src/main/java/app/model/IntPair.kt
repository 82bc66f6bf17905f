/*
 * Immutable pair of two Ints compared by value. equals and hashCode both use first and second, so
 * equal pairs hash alike and can serve as map or set keys.
 */
package app.model

import app.text.codec.bytes.impl.TextDecoder
import app.text.helper.TextBuildHelper
import decoding.strings.StringDecoder

class IntPair(val first: Int, val second: Int){
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IntPair) return false
        return first == other.first && second == other.second
    }
    override fun hashCode(): Int {
        var result = first
        // Mixes the two fields with a multiplier of 31; for example, (1, 2) gives 31*1+2 = 33.
        result = 31 * result + second
        return result
    }
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(TextDecoder.decode(byteArrayOf(), 155))
        sb.append(first)
        sb.append(StringDecoder.decode(byteArrayOf(), 84))
        sb.append(second)
        return TextBuildHelper.appendDecodedOnly(byteArrayOf(-110), 187, sb)
    }
}
