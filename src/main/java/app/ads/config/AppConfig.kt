/*
 * Carries ad SDK settings that Gson maps from JSON field names, and turns the string-typed news
 * settings into numbers and flags. The news getters parse their backing strings and fall back to
 * defaults when parsing fails, so a missing or malformed value never throws. The SDK checks
 * compare sdkType with decoded constants, and toString joins decoded labels with the raw fields.
 */
package app.ads.config

import com.google.gson.annotations.SerializedName as FieldKey
import app.text.codec.StringDecoder
import strings.decode.TextDecoder

class AppConfig {

    @FieldKey("sdkType")
    var sdkType: String = ""

    @FieldKey("appid")
    val appId: String? = ""

    @FieldKey("code")
    val code: String? = ""

    @FieldKey("appkey")
    val appKey: String? = ""

    @FieldKey("list_msg")
    val listMsg: String? = ""

    @AlternateName("s1")
    val primaryToken: String? = ""

    @AlternateName("t1")
    val secondaryToken: String? = ""

    @FieldKey("video_back")
    val videoBack: String? = ""

    @FieldKey("video_base")
    val videoBase: String? = ""

    @FieldKey("related_msg")
    val relatedMsg: String? = ""

    @FieldKey("useNewsAd")
    private val useNewsAd: String = StringDecoder.decode(byteArrayOf(), 174)

    @FieldKey("newsFirstAd")
    private val newsFirstAd: String = StringDecoder.decode(byteArrayOf(), 83)

    @FieldKey("newsAdInterval")
    private val newsAdInterval: String = TextDecoder.decode(byteArrayOf(), 164)

    @FieldKey("newsFont")
    private val newsFont: String = StringDecoder.decode(byteArrayOf(), 157)


    /**
     * For example, "2" gives 2, while "" or "abc" give the default 1.
     */
    fun getNewsFont(): Int = newsFont.toIntOrNull() ?: 1

    fun getNewsFirstAd(): Int = newsFirstAd.toIntOrNull() ?: 1

    /**
     * Falls back to 3, not 1, when the string does not parse as an Int.
     */
    fun getNewsAdInterval(): Int = newsAdInterval.toIntOrNull() ?: 3

    val isSdkEnabled: Boolean get() = sdkType == StringDecoder.decode(byteArrayOf(), 200)

    /**
     * Only text that parses to exactly 1 is true, and unparsable text counts as 0.
     */
    val isUseNewsAd: Boolean get() = (useNewsAd.toIntOrNull() ?: 0) == 1

    val isNewsSdk: Boolean get() = sdkType == TextDecoder.decode(byteArrayOf(), 25)

    override fun toString(): String =
        "${StringDecoder.decode(byteArrayOf(), 245)}$sdkType" +
            "${TextDecoder.decode(byteArrayOf(), 150)}$appId" +
            "${TextDecoder.decode(byteArrayOf(), 148)}$useNewsAd" +
            "${TextDecoder.decode(byteArrayOf(), 139)}$newsFirstAd" +
            "${TextDecoder.decode(byteArrayOf(), 244)}$newsAdInterval" +
            "${StringDecoder.decode(byteArrayOf(), 64)}$newsFont]"

    companion object {
        /**
         * Runs these decoder calls once, when the companion is initialised, and discards their
         * results.
         */
        init {
            TextDecoder.decode(byteArrayOf(), 187)
            StringDecoder.decode(byteArrayOf(), 153)
            StringDecoder.decode(byteArrayOf(), 99)
        }
    }
}
