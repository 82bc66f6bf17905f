/*
 * Pairs a string key with a string value, and compares, hashes and prints instances by both
 * fields.
 */
package app.download.model

import app.text.decode.bytes.strings.ByteStringDecoder
import app.text.helper.TextBuildHelper
import codec.strings.KeyedStringDecoder

class KeyValue(
    var key: String = "",
    val value: String = ""
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        return other is KeyValue &&
                key == other.key &&
                value == other.value
    }

    override fun hashCode(): Int {
        // Because key is mutable and feeds the hash, changing it while the instance sits in a
        // hash-based set or map leaves it filed under its old hash.
        var result = key.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(ByteStringDecoder.decode(byteArrayOf(), 0xce)).append(key)
            .append(KeyedStringDecoder.decode(byteArrayOf(), 0x32))
            .append(value)
        return TextBuildHelper.appendAndBuild(byteArrayOf(15), 38, builder)
    }
}
