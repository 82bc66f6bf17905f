/*
 * Configures one landing scene with id 19. createSceneInfo decodes its texts and builds a styled
 * SpannableString that goes in as the last text of the SceneInfo. It also adds a random count from
 * 10 to 20 to one of the labels. getStyleSceneIds adds id 19 to the base list. The two show
 * methods place an envelope header fragment and an envelope test fragment into the caller's
 * container.
 */
package app.scenes.wifi

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.R
import app.download.model.Consumer
import app.diagnostics.FragmentHelper
import app.landing.header.fragment.EnvelopeHeaderFragment
import app.model.SceneInfo
import app.model.PriorityItem
import app.scenes.landing.ScenesLandingController
import app.util.strings.StringDecoder
import com.vellafen.sceneslib.entity.ScenesLandingStyle
import com.vellafen.sceneslib.ui.scenes.model.envelopetest.EnvelopeTestFragment
import common.text.TextDecoder
import kotlin.random.Random

class RedPacketScene : ScenesLandingController() {

    var items: List<PriorityItem>? = null

    override fun createSceneInfo(): SceneInfo {
        val text = TextDecoder.decode(byteArrayOf(), 61)
        val highlight = TextDecoder.decode(byteArrayOf(), 80)
        // Color.parseColor throws IllegalArgumentException if the decoded text is not a color it
        // can read, so a bad value makes createSceneInfo fail rather than fall back to plain text.
        val color = Color.parseColor(StringDecoder.decode(byteArrayOf(), 254))
        val result = SpannableString(text)
        // the highlighted part gets a larger size, the color and bold style
        if (color != 0) {
            // indexOf finds only the first match: for text "abcXYZ" and highlight "XYZ", start is
            // 3 and end is 6. A highlight that does not appear gives -1 and leaves the text
            // unstyled.
            val start = text.indexOf(highlight)
            if (start >= 0) {
                val end = start + highlight.length
                // The true flag makes 30 a size in dip, not pixels. All three spans cover the same
                // [start, end) range.
                result.setSpan(
                    AbsoluteSizeSpan(30, true),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                result.setSpan(
                    ForegroundColorSpan(color),
                    start,
                    start + highlight.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                result.setSpan(
                    StyleSpan(Typeface.BOLD),
                    start,
                    start + highlight.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        // The id 19 here is the same id that getStyleSceneIds adds. The label's random part, from
        // (10..20).random, includes both ends and so has 11 possible values. It is drawn again on
        // each call. The styled result goes in the second-to-last place, and the category place is
        // left null.
        return SceneInfo(
            19,
            StringDecoder.decode(byteArrayOf(), 85),
            TextDecoder.decode(byteArrayOf(), 177),
            StringDecoder.decode(byteArrayOf(), 154),
            TextDecoder.decode(byteArrayOf(), 167),
            StringDecoder.decode(byteArrayOf(), 48),
            TextDecoder.decode(byteArrayOf(), 194),
            "${StringDecoder.decode(byteArrayOf(), 173)}${(10..20).random(Random.Default)}${StringDecoder.decode(byteArrayOf(), 241)}",
            StringDecoder.decode(byteArrayOf(), 206),
            null,
            0,
            null,
            result,
            false
        )
    }

    override fun getStyleSceneIds(): MutableList<Int> {
        // apply returns the list that super gave, so 19 is added to that list itself and no copy
        // is made.
        return super.getStyleSceneIds().apply {
            addAll(mutableListOf(19))
        }
    }

    override fun getWarningIcon(): Int {
        return R.drawable.ic_redpacket_function
    }

    /**
     * The style argument is not read, so the same header fragment is shown for every style. The
     * tag is an empty string.
     */
    override fun showStyleFragment(activity: FragmentActivity, container: ViewGroup, style: ScenesLandingStyle) {

        FragmentHelper.addFragment(
            activity.supportFragmentManager,
            EnvelopeHeaderFragment(),
            container.id,
            ""
        )
    }

    override fun showPermissionFragment(
        activity: FragmentActivity, container: ViewGroup, permissionResult: Consumer<Boolean>
    ) {
        // permissionResult is not called here. It is handed to the fragment as onFinished, so any
        // Boolean result comes from that fragment.
        val fragment = EnvelopeTestFragment().apply {
            onFinished = permissionResult
        }
        FragmentHelper.addFragment(
            activity.supportFragmentManager, fragment, container.id, ""
        )
    }
}
