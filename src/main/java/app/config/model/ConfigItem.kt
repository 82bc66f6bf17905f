/*
 * Describes one config entry that Gson maps from short JSON keys: a type code, a name, an amount
 * and a value, with value-based equality, hashing and a text form.
 */
package app.config.model

import com.google.gson.annotations.SerializedName as FieldKey
import app.text.helper.TextBuildHelper
import app.support.text.codec.StringDecoder
import runtime.strings.ByteStringDecoder

class ConfigItem {
    /**
     * Keys missing from the JSON leave these initial values, so an absent type reads as -1 and
     * absent counts as 0.
     */
    @FieldKey("t")
    val type: Int = -1

    @FieldKey("n")
    val name: String? = null

    @FieldKey("a")
    val amount: Int = 0

    @FieldKey("v")
    val value: Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConfigItem) return false

        if (type != other.type) return false
        if (name != other.name) return false
        if (amount != other.amount) return false
        if (value != other.value) return false

        return true
    }

    /**
     * Combines the four fields with the 31 multiplier and counts a null name as 0, so items that
     * are equal under equals hash alike.
     */
    override fun hashCode(): Int {
        var result = type
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + amount
        result = 31 * result + value
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 191)).append(type)
            .append(ByteStringDecoder.decode(byteArrayOf(), 114)).append(name)
            .append(StringDecoder.decode(byteArrayOf(), 195)).append(amount)
            .append(StringDecoder.decode(byteArrayOf(), 215)).append(value)
        // The labelled fields gathered in builder go to TextBuildHelper.build, whose result is
        // returned.
        return TextBuildHelper.build(byteArrayOf(), 49, builder)
    }
}
