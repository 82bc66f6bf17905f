/*
 * Maps a JSON ad configuration onto string fields through Gson, then turns selected fields into
 * boolean flags. Each flag compares its field with a string from StringCipher or TextDecoder.
 * Setters are private or absent, so only deserialization writes the fields, and the flags are
 * read-only views of whatever the JSON held. Flags treat missing values differently: some need an
 * exact match, while others count null as on. equals and hashCode cover the same fifteen fields,
 * so two configs parsed from identical values compare equal.
 */
package app.ads.config

import com.google.gson.annotations.SerializedName as FieldKey
import com.google.gson.annotations.SerializedName as ConfigKey
import app.util.text.crypt.impl.StringCipher
import guard.text.TextDecoder

class AdConfig {
    @FieldKey("tool")
    var tool: String? = null
        private set

    @FieldKey("phone")
    private var phone: String? = null

    @FieldKey("lottery")
    private var lottery: String? = null

    @FieldKey("wd")
    private var wdSwitch: String? = null

    @FieldKey("yx")
    private var yxSwitch: String? = null

    @FieldKey("ggl")
    private var googleSwitch: String? = null

    @FieldKey("csy")
    private var csySwitch: String? = null

    @FieldKey("r_enable")
    private var rEnable: String? = null

    @FieldKey("r_report")
    private var report: String? = null

    @FieldKey("r_enable2")
    private var secondaryEnable: String? = null

    @FieldKey("ccy")
    private var currency: String? = null

    @FieldKey("c_enable")
    private var cEnable: String? = null

    /**
     * Exact match. Unlike hasREnable, a missing value gets no default here.
     */
    val hasPhone: Boolean
        get() = phone == StringCipher.decode(byteArrayOf(), 53)

    val hasLottery: Boolean
        get() = lottery == TextDecoder.decode(byteArrayOf(), 159)

    val hasGoogleSwitch: Boolean
        get() = googleSwitch == TextDecoder.decode(byteArrayOf(), 103)

    // an empty value is compared as null
    val hasCsySwitch: Boolean
        get() = csySwitch.takeUnless { it.isNullOrEmpty() } == StringCipher.decode(byteArrayOf(), 93)

    /**
     * On null, let returns null, and null != false is true, so a missing value counts as enabled.
     * Only a present, non-matching value gives false. An empty string is still compared, unlike in
     * hasYxSwitch.
     */
    val hasREnable: Boolean
        get() = rEnable?.let { it == StringCipher.decode(byteArrayOf(), 23) } != false

    // an empty value is compared as null
    val hasReport: Boolean
        get() = report.takeUnless { it.isNullOrEmpty() } == StringCipher.decode(byteArrayOf(), 100)

    /**
     * Same rule as hasREnable: null means enabled, and only a present mismatch gives false.
     */
    val hasSecondaryEnable: Boolean
        get() = secondaryEnable?.let { it == StringCipher.decode(byteArrayOf(), 78) } != false

    val hasCurrency: Boolean
        get() = currency == StringCipher.decode(byteArrayOf(), 81)

    @ConfigKey("n1")
    var nativeAdId: String? = null
        private set

    /**
     * Returns the raw string, without the enabled-by-default mapping that hasYxSwitch applies.
     */
    fun getYxSwitch(): String? = yxSwitch

    @ConfigKey("o1")
    private var overlayAdId: String? = null

    @ConfigKey("p1")
    private var popupAdId: String? = null

    // a missing or empty value counts as enabled
    val hasYxSwitch: Boolean
        get() = yxSwitch.takeUnless { it.isNullOrEmpty() }?.let { it == StringCipher.decode(byteArrayOf(), 190) } != false

    val hasPopupAdId: Boolean
        get() = popupAdId == StringCipher.decode(byteArrayOf(), 239)

    /**
     * Joins labels, decoded on each call, with field values. Null fields print as "null", and
     * wdSwitch, rEnable, report, secondaryEnable and cEnable are left out.
     */
    override fun toString(): String {
        return StringCipher.decode(byteArrayOf(), 30) + tool +
                StringCipher.decode(byteArrayOf(), 129) + nativeAdId +
                TextDecoder.decode(byteArrayOf(), 199) + overlayAdId +
                StringCipher.decode(byteArrayOf(), 87) + phone +
                TextDecoder.decode(byteArrayOf(), 162) + lottery +
                StringCipher.decode(byteArrayOf(), 151) + googleSwitch +
                TextDecoder.decode(byteArrayOf(), 94) + currency +
                TextDecoder.decode(byteArrayOf(), 237) + yxSwitch +
                TextDecoder.decode(byteArrayOf(), 117) + popupAdId +
                StringCipher.decode(byteArrayOf(), 235) + csySwitch
    }

    /**
     * Compares every declared field, including those toString omits. Any added field must be added
     * here and in hashCode together.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdConfig) return false
        return tool == other.tool && nativeAdId == other.nativeAdId &&
                overlayAdId == other.overlayAdId && phone == other.phone &&
                googleSwitch == other.googleSwitch && currency == other.currency &&
                wdSwitch == other.wdSwitch && lottery == other.lottery &&
                yxSwitch == other.yxSwitch && popupAdId == other.popupAdId &&
                csySwitch == other.csySwitch && rEnable == other.rEnable &&
                secondaryEnable == other.secondaryEnable && report == other.report &&
                cEnable == other.cEnable
    }

    /**
     * Folds with multiplier 31 over the same fields in the order equals uses, with 0 for null, so
     * equal objects get equal hashes. For example, with only tool = "a" set, the result is 97
     * times 31^14, wrapped on Int overflow.
     */
    override fun hashCode(): Int {
        var result = tool?.hashCode() ?: 0
        result = 31 * result + (nativeAdId?.hashCode() ?: 0)
        result = 31 * result + (overlayAdId?.hashCode() ?: 0)
        result = 31 * result + (phone?.hashCode() ?: 0)
        result = 31 * result + (googleSwitch?.hashCode() ?: 0)
        result = 31 * result + (currency?.hashCode() ?: 0)
        result = 31 * result + (wdSwitch?.hashCode() ?: 0)
        result = 31 * result + (lottery?.hashCode() ?: 0)
        result = 31 * result + (yxSwitch?.hashCode() ?: 0)
        result = 31 * result + (popupAdId?.hashCode() ?: 0)
        result = 31 * result + (csySwitch?.hashCode() ?: 0)
        result = 31 * result + (rEnable?.hashCode() ?: 0)
        result = 31 * result + (secondaryEnable?.hashCode() ?: 0)
        result = 31 * result + (report?.hashCode() ?: 0)
        result = 31 * result + (cEnable?.hashCode() ?: 0)
        return result
    }
}
