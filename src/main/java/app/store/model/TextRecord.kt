/*
 * Holds seven mutable string fields, each defaulting to an empty string, and compares and hashes
 * them all in declaration order. It builds a labelled text form by pairing decoded labels with the
 * field values, then hands the builder to a helper that produces the final text.
 */
package app.store.model

import app.text.codec.ByteStringDecoder
import app.text.helper.TextBuildHelper
import util.codec.StringDecoder

data class TextRecord(
    var primary: String = "",
    var secondary: String = "",
    var tertiary: String = "",
    var quaternary: String = "",
    var quinary: String = "",
    var senary: String = "",
    var septenary: String = ""
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextRecord) return false
        return primary == other.primary &&
                secondary == other.secondary &&
                tertiary == other.tertiary &&
                quaternary == other.quaternary &&
                quinary == other.quinary &&
                senary == other.senary &&
                septenary == other.septenary
    }

    /**
     * Folds the seven field hashes with the multiplier 31 in the same order that equals checks
     * them, so equal records hash alike. Changing any field after the record is stored in a
     * hash-based collection changes its hash, and later lookups will miss it.
     */
    override fun hashCode(): Int {
        var result = primary.hashCode()
        result = 31 * result + secondary.hashCode()
        result = 31 * result + tertiary.hashCode()
        result = 31 * result + quaternary.hashCode()
        result = 31 * result + quinary.hashCode()
        result = 31 * result + senary.hashCode()
        result = 31 * result + septenary.hashCode()
        return result
    }

    override fun toString(): String {
        // Field labels are kept encoded and decoded when the text is built.
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 184)).append(primary)
            .append(StringDecoder.decode(byteArrayOf(), 114)).append(secondary)
            .append(StringDecoder.decode(byteArrayOf(), 252)).append(tertiary)
            .append(ByteStringDecoder.decode(byteArrayOf(), 172)).append(quaternary)
            .append(ByteStringDecoder.decode(byteArrayOf(), 243)).append(quinary)
            .append(StringDecoder.decode(byteArrayOf(), 48))
            .append(senary)
            .append(StringDecoder.decode(byteArrayOf(), 226)).append(septenary)
        // The returned text is whatever the helper produces from the builder together with the
        // given bytes and number.
        return TextBuildHelper.appendDecodedSuffix(byteArrayOf(), 108, builder)
    }
}
