/*
 * Value holder of a type code, a name and a value string, with equality and hashing over all three
 * fields. Its text form appends the fields in declaration order.
 */
package app.wechat.model

import app.text.helper.TextBuildHelper
import codec.strings.ByteStringDecoder

class TypedPayload(
        val type: Int,
        val name: String,
        val value: String
) {
    override fun equals(other: Any?): Boolean {
        return this === other || (other is TypedPayload && type == other.type && name == other.name && value == other.value)
    }

    override fun hashCode(): Int {
        // Starts from type and folds in name, then value, with 31. Swapping name and value
        // therefore usually changes the hash.
        var result = type
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
                .append(ByteStringDecoder.decode(byteArrayOf(), 169)).append(type)
                .append(ByteStringDecoder.decode(byteArrayOf(), 17))
                .append(name)
                .append(ByteStringDecoder.decode(byteArrayOf(), 156))
                .append(value)
        return TextBuildHelper.closeToString(byteArrayOf(), 169, builder)
    }
}
