/*
 * Pairs an integer type with a Boolean-returning function, with equality and hashing over both, so
 * items compare and hash by value.
 */
package app.data.store.model

import app.text.helper.TextBuildHelper
import text.codec.TextCodec

class TypedItem(val type: Int, val flag: () -> Boolean) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TypedItem) return false

        if (type != other.type) return false
        // The flag function is compared with its own equals, never invoked, so its current result
        // plays no part.
        if (flag != other.flag) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type
        result = 31 * result + flag.hashCode()
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(TextCodec.decode(byteArrayOf(), 216)).append(type)
            .append(TextCodec.decode(byteArrayOf(), 46))
            .append(flag)
        return TextBuildHelper.finish(byteArrayOf(), 237, builder)
    }
}
