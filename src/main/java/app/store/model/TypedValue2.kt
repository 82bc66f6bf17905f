/*
 * Holds a type code, an index, two strings and an optional media item, with value equality over
 * all five fields. Its labelled text form is built from decoded labels and handed to a helper for
 * the ending.
 */
package app.store.model

import app.download.model.MediaItem2
import app.text.codec.ByteStringDecoder
import app.text.helper.TextBuildHelper
import util.codec.StringDecoder

data class TypedValue2(
    var type: Int = 0,
    var index: Int = 0,
    var label: String = "",
    var detail: String = "",
    var extra: MediaItem2? = null,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TypedValue2) return false
        return type == other.type && index == other.index && label == other.label && detail == other.detail && extra == other.extra
    }

    /**
     * Starts from the raw type code and folds in the index, both strings and the extra, using the
     * multiplier 31. A null extra adds 0. For example, type 2 and index 1 give 31*2+1 = 63 before
     * the strings are folded in.
     */
    override fun hashCode(): Int {
        var result = type
        result = 31 * result + index
        result = 31 * result + label.hashCode()
        result = 31 * result + detail.hashCode()
        result = 31 * result + (extra?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Field labels are kept encoded and decoded when the text is built.
        val builder = StringBuilder()
            .append(ByteStringDecoder.decode(byteArrayOf(), 52))
            .append(type)
            .append(ByteStringDecoder.decode(byteArrayOf(), 92)).append(index)
            .append(ByteStringDecoder.decode(byteArrayOf(), 171)).append(label)
            .append(StringDecoder.decode(byteArrayOf(), 207))
            .append(detail)
            .append(ByteStringDecoder.decode(byteArrayOf(), 197)).append(extra)
        return TextBuildHelper.appendDecodedTail(byteArrayOf(-120), 161, builder)
    }
}
