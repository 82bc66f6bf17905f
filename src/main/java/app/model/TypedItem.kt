/*
 * Record of an index, a type, a label and a weight, compared by value across all four fields.
 */
package app.model

import app.text.codec.bytes.impl.TextDecoder
import app.text.helper.TextBuildHelper
import decoding.strings.StringDecoder

/**
 * index and weight are var and feed both equals and hashCode, so changing either one changes the
 * item's hash and its equality with other instances.
 */
class TypedItem(
    var index: Int,
    val type: Int,
    val label: String,
    var weight: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TypedItem) return false
        return index == other.index && type == other.type && label == other.label && weight == other.weight
    }
    override fun hashCode(): Int {
        var result = index
        result = 31 * result + type
        result = 31 * result + label.hashCode()
        // For index 1, type 2, label hash h and weight 3, the result is ((1*31+2)*31+h)*31+3.
        result = 31 * result + weight
        return result
    }
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(StringDecoder.decode(byteArrayOf(), 136))
        sb.append(index)
        sb.append(TextDecoder.decode(byteArrayOf(), 178))
        sb.append(type)
        sb.append(StringDecoder.decode(byteArrayOf(), 176))
        sb.append(label)
        sb.append(StringDecoder.decode(byteArrayOf(), 193))
        sb.append(weight)
        return TextBuildHelper.appendDecodedOnly(byteArrayOf(-9), 222, sb)
    }
}
