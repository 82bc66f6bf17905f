/*
 * Provides a dialog tab whose DialogItem holds decoded text pairs and an intro in which only the
 * second piece is colored. Its fragment is a ScenesPreFragment whose result always reaches the
 * caller as false, and canShow accepts any argument.
 */
package app.news.popup

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan

import androidx.fragment.app.Fragment

import app.download.model.BiConsumer
import app.lib.text.codec.internal.StringDecoder
import app.cpu.data.IconIds
import app.library.model.DialogItem
import app.news.BaseTabProvider
import app.scenes2.ScenesPreFragment
import secure.strings.TextDecoder

class WifiDisconnectPopup :BaseTabProvider() {
    override fun createConfig():DialogItem {
        val cn = StringDecoder.decode(byteArrayOf(), 184)
        val eng = StringDecoder.decode(byteArrayOf(), 18)
        val cnU = TextDecoder.decode(byteArrayOf(), 151)
        val engU = TextDecoder.decode(byteArrayOf(), 58)
        val cnU2 = TextDecoder.decode(byteArrayOf(), 185)
        val engU2 = StringDecoder.decode(byteArrayOf(), 30)
        // The second part of the intro text is drawn in its own color
        val intro = SpannableString(cnU2 + engU2)
        // The span covers exactly engU2, from the end of cnU2 to the end of the string. With
        // INCLUSIVE_EXCLUSIVE, text inserted at the span's start would also take the color.
        intro.setSpan(ForegroundColorSpan(Color.parseColor(TextDecoder.decode(byteArrayOf(), 188))), cnU2.length, cnU2.length + engU2.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return DialogItem(2,cn,eng,"",cnU,engU,intro,"","").apply {
            this.placementId = 26
        }
    }

    override fun iconRes(): Int = IconIds.news_tp_pop_wifi_disconnect

    override fun createFragment(callback: BiConsumer<Fragment, Boolean>): Fragment {
        return ScenesPreFragment.newInstance(object : BiConsumer<Fragment, Boolean> {
            override fun accept(t: Fragment, u: Boolean) {
                // The fragment's own boolean u is ignored, so the caller receives the same
                // fragment paired with false every time.
                callback.accept(t, false)
            }
        })
    }

    override fun canShow(arg: Any?): Boolean = true
}
