/*
 * Holds the five home menu lists and the day count that HomeRepository builds, with a toString
 * that labels each field.
 */
package app.home.wifi.repo.model

import app.model.LegacyVersionInfo
import app.model.SceneParcel
import app.model.VersionInfo
import app.text.codec.bytes.core.ByteStringDecoder
import app.text.helper.TextBuildHelper
import support.strings.StringDecoder

data class HomeMenuData(
    var topMenus: List<VersionInfo>?,
    var secondaryMenus: List<VersionInfo>?,
    var banners: List<SceneParcel>?,
    var bottomMenus: List<VersionInfo>?,
    var cards: List<LegacyVersionInfo>?,
    val count: Int,
) {
    override fun toString(): String {
        // Each field is appended after a label decoded from a byte array and a key, and a null
        // list is appended as "null".
        val builder = StringBuilder()
            .append(ByteStringDecoder.decode(byteArrayOf(), 25)).append(topMenus)
            .append(StringDecoder.decode(byteArrayOf(), 215)).append(secondaryMenus)
            .append(StringDecoder.decode(byteArrayOf(), 41)).append(banners)
            .append(ByteStringDecoder.decode(byteArrayOf(), 158)).append(bottomMenus)
            .append(StringDecoder.decode(byteArrayOf(), 164)).append(cards)
            .append(ByteStringDecoder.decode(byteArrayOf(), 224)).append(count)
        // The result comes from TextBuildHelper.build on the builder, not from builder.toString().
        return TextBuildHelper.build(byteArrayOf(), 20, builder)
    }
}
