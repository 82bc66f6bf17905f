/*
 * Builds the Wi-Fi scene's info from decoded strings and a styled note. createSceneInfo decodes
 * each text and parses a color from decoded text. It then styles the first occurrence of a decoded
 * tag inside the price text and packs everything into a SceneInfo of type 13. getStyleSceneIds
 * appends to the inherited ids, and getWarningIcon returns a fixed drawable.
 */
package app.scenes.wifi

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import app.common.strings.codec.impl.StringDecoder
import app.text.helper.TextBuildHelper
import app.ToolIconRes
import app.model.SceneInfo
import app.scenes.landing.ScenesLandingController
import com.vellafen.sceneslib.entity.SceneCategory
import strings.bytes.ByteStringDecoder

class WifiCleanScene : ScenesLandingController() {
    override fun createSceneInfo(): SceneInfo {
        val title = ByteStringDecoder.decode(byteArrayOf(), 11)
        val description = StringDecoder.decode(byteArrayOf(), 89)
        val tag = ByteStringDecoder.decode(byteArrayOf(), 141)
        val positiveLabel = ByteStringDecoder.decode(byteArrayOf(), 107)
        val cancelLabel = StringDecoder.decode(byteArrayOf(), 47)
        val icon = ByteStringDecoder.decode(byteArrayOf(), 199)
        val image1Title = ByteStringDecoder.decode(byteArrayOf(), 183)
        val unitLabel = SceneCategory.WIFI
        val priceInfo = ByteStringDecoder.decode(byteArrayOf(), 183)
        val moneyTag = ByteStringDecoder.decode(byteArrayOf(), 38)
        // Color.parseColor throws IllegalArgumentException for text it cannot parse, so
        // createSceneInfo fails instead of falling back.
        val color = Color.parseColor(ByteStringDecoder.decode(byteArrayOf(), 197))

        // Enlarge, color and bold the tag inside the price text
        val spannableString = SpannableString(priceInfo)
        // A parsed value of 0, fully transparent black, skips all styling and leaves the note
        // plain.
        if (color != 0) {
            // Only the first match is styled, and a missing tag yields -1, which skips styling.
            val startIndex = priceInfo.indexOf(moneyTag, 0)
            if (startIndex >= 0) {
                // With dip set to true the size is 30 density-independent pixels, and
                // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge unstyled.
                spannableString.setSpan(
                    AbsoluteSizeSpan(30, true),
                    startIndex,
                    startIndex + moneyTag.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                TextBuildHelper.setForegroundColorSpan(
                    color,
                    spannableString,
                    startIndex,
                    startIndex + moneyTag.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                TextBuildHelper.setStyleSpan(
                    Typeface.BOLD,
                    spannableString,
                    startIndex,
                    startIndex + moneyTag.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        // Fields do not follow the local names: description fills title, and icon fills
        // description.
        return SceneInfo(
            type = 13,
            key = title,
            title = description,
            path = tag,
            subtitle = "",
            thumbnail = positiveLabel,
            summary = cancelLabel,
            description = icon,
            tag = image1Title,
            category = unitLabel,
            note = spannableString
        )
    }

    override fun getStyleSceneIds(): MutableList<Int> {
        // The inherited list is changed in place and returned, and ids already in it are not
        // deduplicated.
        return super.getStyleSceneIds().also {
            it.addAll(mutableListOf(13, 2, 1))
        }
    }

    override fun getWarningIcon(): Int = ToolIconRes.ic_saving_function
}
