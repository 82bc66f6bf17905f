/*
 * Top-level config object that Gson fills from JSON: two counters under the keys aos and acs, and
 * a list of ConfigItem under data that PayloadHolder searches by type.
 */
package app.config.model

import com.google.gson.annotations.SerializedName as FieldKey
import app.text.helper.TextBuildHelper
import app.support.text.codec.StringDecoder
import runtime.strings.ByteStringDecoder

class ConfigPayload {
    @FieldKey("aos")
    val appOpenCount: Int = 0

    @FieldKey("acs")
    val adClickCount: Int = 0

    /**
     * Stays null when the data key is absent; value lookups then return 0.
     */
    @FieldKey("data")
    val items: List<ConfigItem>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConfigPayload) return false

        if (appOpenCount != other.appOpenCount) return false
        if (adClickCount != other.adClickCount) return false
        // List equality compares element by element with ConfigItem.equals, so the same items in
        // another order are not equal.
        if (items != other.items) return false

        return true
    }

    override fun hashCode(): Int {
        var result = appOpenCount
        result = 31 * result + adClickCount
        // A null list adds 0, matching equals, which treats two null lists as equal.
        result = 31 * result + (items?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 147)).append(appOpenCount)
            .append(ByteStringDecoder.decode(byteArrayOf(), 13)).append(adClickCount)
            .append(StringDecoder.decode(byteArrayOf(), 24)).append(items)
        return TextBuildHelper.build(byteArrayOf(), 40, builder)
    }

    companion object
}
