/*
 * Holds a string key, a mutable on/off flag and a callback, with value equality over all three
 * fields and a text form whose field labels are decoded at run time.
 */
package app.store.model

import app.text.codec.ByteStringDecoder
import app.text.helper.TextBuildHelper
import util.codec.StringDecoder

data class FlaggedEntry(
    val key: String,
    var enabled: Boolean,
    var observers: () -> Unit,
) {
    /**
     * The callback is compared with its own equals, so two entries holding separately created
     * lambdas differ even when key and flag match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FlaggedEntry) return false
        return key == other.key && enabled == other.enabled && observers == other.observers
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + (if (enabled) 1 else 0)
        result = 31 * result + observers.hashCode()
        return result
    }

    override fun toString(): String {
        // Field labels are kept encoded and decoded when the text is built.
        val builder = StringBuilder()
            .append(ByteStringDecoder.decode(byteArrayOf(), 76)).append(key)
            .append(ByteStringDecoder.decode(byteArrayOf(), 205)).append(enabled)
            .append(ByteStringDecoder.decode(byteArrayOf(), 84)).append(observers)
        return TextBuildHelper.appendDecodedTail(byteArrayOf(-38), 243, builder)
    }
}
