/*
 * Maps the JSON keys wifi_url, 3g_url, 4g_url and 5g_url through Gson's SerializedName onto one
 * URL for each network kind, each defaulting to an empty string when not passed in. Only wifiUrl
 * can be read from outside; the other three are private and appear only in toString.
 */
package app.model

import app.text.codec.core.bytes.ByteStringDecoder
import app.text.helper.TextBuildHelper
import codec.strings.StringDecoder
import com.google.gson.annotations.SerializedName as oOOoo0O0

data class UrlConfig(
    @field:oOOoo0O0("wifi_url")
    val wifiUrl: String = "",
    @field:oOOoo0O0("3g_url")
    private val url3g: String = "",
    @field:oOOoo0O0("4g_url")
    private val url4g: String = "",
    @field:oOOoo0O0("5g_url")
    private val url5g: String = "",
) {

    override fun toString(): String {
        val builder = StringBuilder()
            .append(ByteStringDecoder.decode(byteArrayOf(), 56)).append(wifiUrl)
            .append(ByteStringDecoder.decode(byteArrayOf(), 41)).append(url3g)
            .append(ByteStringDecoder.decode(byteArrayOf(), 133)).append(url4g)
            .append(StringDecoder.decode(byteArrayOf(), 62))
            .append(url5g)
        // The builder already holds all four URLs with their decoded separators, and
        // TextBuildHelper returns the final string from it.
        return TextBuildHelper.appendDecodedOnly(byteArrayOf(41), 0, builder)
    }

    companion object
}
