/*
 * Defines a cooling landing card that adds scene ids 2 and 13 to the inherited style list, builds
 * scene 2's texts with a styled keyword inside the note, and shows CoolDownFragment as the
 * permission step with the caller's consumer as its result callback.
 */
package app.scenes.wifi

import android.graphics.Color
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.common.security.strings.StringDecoder
import app.text.helper.TextBuildHelper
import app.download.model.Consumer
import app.main.ui.R
import app.scenes.cooldown.CoolDownFragment
import app.model.IntPair
import app.model.SceneInfo
import app.model.SceneQuery
import app.scenes.landing.ScenesLandingController
import app.diagnostics.FragmentHelper
import oO0Oo0Oo.OooOO0o.o0oo0oo

class CoolingTipCard : ScenesLandingController() {
    override fun getStyleSceneIds(): MutableList<Int> {
        // Adds to whatever list the parent returns, so the parent's ids stay first and 2 and 13
        // follow them, with no check for duplicates.
        val styleSceneIds = super.getStyleSceneIds()
        styleSceneIds.addAll(listOf(2, 13))
        return styleSceneIds
    }

    override fun getWarningIcon(): Int {
        return R.drawable.ic_cooling_function
    }

    override fun createSceneInfo(): SceneInfo {
        val title = o0oo0oo.oOo0o0O0(byteArrayOf(97, 40, 0, -71, 64, -88, 122, -57, 28, -17, -97, -16, -11, -83, 109, -56, 24, -3, -1, -100, -8), 82)
        val subtitle = StringDecoder.decode(byteArrayOf(73, -122, 95, -103, 102, -105, 106, -3), 143)
        val description = o0oo0oo.oOo0o0O0(byteArrayOf(97, -55, 88, 45, 86, -127, -42, -18, 19, -36, 113, 67, -70, 100, 58, -105, 9, -91, 77), 220)
        val actionText = StringDecoder.decode(byteArrayOf(32, -12, -122, -73, 116, -9, 84, -97, -119, 65), 133)
        val secondaryText = StringDecoder.decode(byteArrayOf(36, 48), 5)
        val detailText = o0oo0oo.oOo0o0O0(byteArrayOf(76, 3, -119, Byte.MIN_VALUE, 75, -104, 84, -68, 104, -10), 234)
        val hintText = o0oo0oo.oOo0o0O0(byteArrayOf(-123, -107, -84, 91, -35), 5)
        val labelText = o0oo0oo.oOo0o0O0(byteArrayOf(-103, -50, 51, 73, -109, 30, 98, -25), 22)
        val content = StringDecoder.decode(byteArrayOf(35, 45, 96, 110, -108, 16, -103, 74, 69, -125, -32, 103, 83, -35, -121, -98, 48, 15, 51, 14, 108, 33), 155)
        val keyword = StringDecoder.decode(byteArrayOf(92, -81, 50, -10, -62, -52), 186)
        val parseColor = Color.parseColor(StringDecoder.decode(byteArrayOf(-92, 77, 110, 4, 45, -110, -43), 43))
        val spannableString = SpannableString(content)
        // Enlarge, color and bold the keyword inside the content.
        if (parseColor != 0) {
            val start = content.indexOf(keyword)
            // Only the first occurrence is styled, and an absent keyword gives -1 and leaves the
            // text plain; for example, a 6-character keyword at index 10 gets spans covering 10 up
            // to 16.
            if (start >= 0) {
                val length = keyword.length + start
                // Size 30 is in dp because the second argument is true, and flag 33 is
                // SPAN_EXCLUSIVE_INCLUSIVE, so text inserted at the span's end takes its style.
                spannableString.setSpan(AbsoluteSizeSpan(30, true), start, length, 33)
                TextBuildHelper.setForegroundColorSpan(parseColor, spannableString, start, keyword.length + start, 33)
                TextBuildHelper.setStyleSpan(1, spannableString, start, keyword.length + start, 33)
            }
        }
        return SceneInfo(2, title, subtitle, description, actionText, secondaryText, detailText, hintText, labelText, note = spannableString)
    }

    override fun createSceneConfig(): SceneQuery {
        // The two pairs meet at 66, covering 0 to 66 and 66 to 92.
        return SceneQuery("", StringDecoder.decode(byteArrayOf(-20, 15, 103, -3, -82, -10, -90, -44), 51), null, IntPair(0, 66), IntPair(66, 92))
    }

    override fun showPermissionFragment(activity: FragmentActivity, container: ViewGroup, action: Consumer<Boolean>) {
        val cls = CoolDownFragment()
        // The callback is set before the fragment is added, so it is in place by the time the
        // fragment can deliver a result.
        cls.mResultCallback = action
        val supportFragmentManager = activity.supportFragmentManager
        FragmentHelper.addFragment(supportFragmentManager, cls, container.id, "")
    }
}
