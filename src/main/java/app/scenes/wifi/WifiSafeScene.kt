/*
 * Builds the metadata for scene 11, placed in the WIFI category, together with its icon, style
 * ids, query settings and permission step. createSceneInfo reads a set of decoded strings. It then
 * makes a SpannableString of the content and styles the first match of the keyword, using a colour
 * parsed from another decoded string. That span-bearing text goes into SceneInfo as the note, and
 * the rest are passed as plain strings. The permission step hosts a SecurityCheckFragment that
 * gets the caller's Boolean callback.
 */
package app.scenes.wifi

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.download.model.Consumer
import app.ToolIconRes
import app.scenes.landing.ScenesLandingController
import app.model.IntPair
import app.model.SceneInfo
import app.model.SceneQuery
import app.securitycheck.viewmodel.SecurityCheckFragment
import app.diagnostics.FragmentHelper
import app.support.text.codec.strings.StringDecoder
import app.text.helper.TextBuildHelper
import com.vellafen.sceneslib.entity.SceneCategory

class WifiSafeScene : ScenesLandingController() {
    override fun createSceneInfo(): SceneInfo {
        val title = oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 16)
        val desTitle = oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 236)
        val summary = oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 64)
        val buttonText = oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 95)
        val guideText = StringDecoder.decode(byteArrayOf(), 105)
        val tipText = StringDecoder.decode(byteArrayOf(), 34)
        val extraText = oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 66)
        val category = SceneCategory.WIFI
        val content = oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 42)
        val keyword = StringDecoder.decode(byteArrayOf(), 26)
        val hexColor = oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 42)
        // Color.parseColor throws IllegalArgumentException on an unparseable string, so a bad
        // value makes createSceneInfo fail instead of skipping the styling.
        val color = Color.parseColor(hexColor)
        val spannableString = SpannableString(content)
        // Enlarge, colour and embolden the keyword inside the content
        if (color != Color.TRANSPARENT) {
            // indexOf returns only the first match, and a miss returns -1 and adds no span.
            // Example: a 4-character keyword found at 7 gives spans over 7 to 11, end exclusive.
            val start = content.indexOf(keyword)
            if (start >= 0) {
                val end = keyword.length + start
                // The true flag makes 30 a dip size. EXCLUSIVE_EXCLUSIVE means text later inserted
                // at either edge does not take the style.
                spannableString.setSpan(
                    AbsoluteSizeSpan(
                        30, true
                    ), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                TextBuildHelper.setForegroundColorSpan(
                    color, spannableString, start, keyword.length + start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                TextBuildHelper.setStyleSpan(
                    Typeface.BOLD, spannableString, start, keyword.length + start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        // The note is the SpannableString even when no span was set, so callers always get that
        // type.
        return SceneInfo(
            11,
            title,
            desTitle,
            summary,
            "",
            buttonText,
            guideText,
            tipText,
            extraText,
            category = category,
            note = spannableString
        )

    }

    override fun getWarningIcon(): Int {
        return ToolIconRes.ic__safe_function
    }

    override fun getStyleSceneIds(): MutableList<Int> {
        return super.getStyleSceneIds().also {
            // Ids 11 and 6 are appended after the base entries, in place on the returned list.
            it.addAll(listOf(11, 6))
        }
    }

    override fun createSceneConfig(): SceneQuery {
        // Only the first range, 0 to 31, is given, and the second slot is null.
        return SceneQuery(
            "",
            oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 126),
            null,
            IntPair(0, 31),
            null
        )
    }

    override fun showPermissionFragment(
        activity: FragmentActivity,
        container: ViewGroup,
        callback: Consumer<Boolean>
    ) {
        // Hosted the same way as in GarbageCleanScene, only with SecurityCheckFragment holding the
        // callback.
        val fragment = SecurityCheckFragment.getInstance(callback)
        FragmentHelper.addFragment(activity.supportFragmentManager, fragment, container.id, "")
    }
}
