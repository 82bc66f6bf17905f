/*
 * Builds a Wi-Fi category landing scene: its info carries a note with one highlighted substring,
 * scene id 14 is added to the styled-scene list, and fragments are supplied for the style and
 * permission steps. createSceneInfo decodes its texts at runtime and then spans the first match of
 * one decoded string inside another. showPermissionFragment hands the caller's Boolean callback to
 * the fragment it adds. The overrides are invoked from outside this class, which sets their order.
 */
package app.scenes.wifi

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.download.model.Consumer
import app.ToolIconRes
import app.network.check.factory.NetworkCheckFragment
import app.network.check.factory.NetworkCheckFragment2
import app.scenes.landing.ScenesLandingController
import app.model.IntPair
import app.model.SceneInfo
import app.model.SceneQuery
import app.diagnostics.FragmentHelper
import app.lib.text.codec.StringDecoder
import com.vellafen.sceneslib.entity.SceneCategory
import com.vellafen.sceneslib.entity.ScenesLandingStyle
import support.codec.ByteStringDecoder

class WifiPreventScene : ScenesLandingController() {

    override fun getWarningIcon(): Int {
        return ToolIconRes.ic_prevent_function
    }

    override fun createSceneInfo(): SceneInfo {
        val title = StringDecoder.decode(byteArrayOf(), 102)
        val subtitle = ByteStringDecoder.decode(byteArrayOf(), 37)
        val text2 = StringDecoder.decode(byteArrayOf(), 192)
        val text3 = ByteStringDecoder.decode(byteArrayOf(), 219)
        val text4 = ByteStringDecoder.decode(byteArrayOf(), 228)
        val text5 = ByteStringDecoder.decode(byteArrayOf(), 179)
        val text6 = ByteStringDecoder.decode(byteArrayOf(), 233)
        val text7 = ByteStringDecoder.decode(byteArrayOf(), 14)
        val category = SceneCategory.WIFI
        val textContent = ByteStringDecoder.decode(byteArrayOf(), 93)
        val thirtyCount = ByteStringDecoder.decode(byteArrayOf(), 80)
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so a bad
        // decoded value makes createSceneInfo fail instead of just skipping the highlight.
        val target = Color.parseColor(StringDecoder.decode(byteArrayOf(), 148))
        val spannableString = SpannableString(textContent)

        // Enlarge, colour and bold the highlighted part of the content
        if (target != 0) {
            // A parsed colour of 0, which is fully transparent black, skips the highlight at the
            // check above; indexOf finds only the first occurrence and returns -1 when absent,
            // leaving the note unstyled.
            val indexOf = textContent.indexOf(thirtyCount)
            if (indexOf >= 0) {
                // The end is exclusive: a 4-character match at index 6 gives the range 6 to 10.
                val indexThirty = indexOf + thirtyCount.length
                // The true flag makes 30 a dp size, and flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so
                // text inserted at either edge is not covered.
                spannableString.setSpan(AbsoluteSizeSpan(30, true), indexOf, indexThirty, 33)
                spannableString.setSpan(
                    ForegroundColorSpan(target),
                    indexOf,
                    indexOf + thirtyCount.length,
                    33
                )
                spannableString.setSpan(
                    StyleSpan(Typeface.BOLD),
                    indexOf,
                    indexOf + thirtyCount.length,
                    33
                )
            }
        }
        // Id 14 matches the id that getStyleSceneIds adds.
        return SceneInfo(
            14,
            title,
            subtitle,
            text2,
            text3,
            text4,
            text5,
            text6,
            text7,
            category = category,
            note = spannableString
        )
    }

    override fun getStyleSceneIds(): MutableList<Int> {
        // apply mutates the list returned by the parent and returns that same list.
        return super.getStyleSceneIds().apply {
            addAll(listOf(14))
        }
    }

    override fun showStyleFragment(
        activity: FragmentActivity,
        container: ViewGroup,
        scenesLandingStyle: ScenesLandingStyle
    ) {
        FragmentHelper.addFragment(activity.supportFragmentManager, NetworkCheckFragment(), container.id, "")
    }

    override fun createSceneConfig(): SceneQuery {
        // The two pairs are adjacent and share the boundary 23.
        return SceneQuery(
            "", StringDecoder.decode(byteArrayOf(), 62), IntPair(0, 23), IntPair(23, 116), null
        )
    }

    override fun showPermissionFragment(
        activity: FragmentActivity,
        container: ViewGroup,
        resultCallback: Consumer<Boolean>
    ) {
        FragmentHelper.addFragment(
            activity.supportFragmentManager,
            NetworkCheckFragment2().apply {
                // The callback is set before the fragment reaches the fragment manager, so it is
                // in place before the fragment is attached.
                this.resultCallback = resultCallback
            },
            container.id,
            ""
        )
    }
}
