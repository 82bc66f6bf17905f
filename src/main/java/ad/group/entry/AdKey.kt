/*
 * An immutable triple of name, type and value strings with value equality over all three fields.
 * Two keys built from the same strings are therefore equal and hash alike, which AdItemList's list
 * comparison relies on.
 */
package ad.group.entry

import common.ByteStringDecoder.StringDecoder
import app.core.text.codec.StringDecoder.ByteStringDecoder

class AdKey(
    val name: String,   //标签名
    val type: String,  //标签类型
    val value: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdKey) return false

        if (name != other.name) return false
        if (type != other.type) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        // Chains a 31-multiplier hash in name, type, value order, covering exactly the fields
        // compared in equals.
        var result = name.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString(): String {
        return StringBuilder()
            .append(ByteStringDecoder.decode(byteArrayOf(), 208))
            .append(name)
            .append(StringDecoder.decode(byteArrayOf(), 97))
            .append(type)
            .append(StringDecoder.decode(byteArrayOf(), 140))
            .append(value)
            .append(')')
            .toString()
    }
}
