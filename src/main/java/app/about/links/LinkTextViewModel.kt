/*
 * Turns a text into a SpannableStringBuilder where two decoded keywords become underlined,
 * clickable links. Each click records a screen event and then opens either build info or app info
 * through AppInfoHelper.
 */
package app.about.links

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import app.base.lib.core.arch.di.AppComponentHolder
import app.base.core.lib.arch.viewmodel.base.BaseViewModel
import app.base.lib.core.util.res.ResUtils
import app.cache.debug.EventDispatcher as EventTracker
import app.common.text.codec.StringDecoder
import app.diagnostics.AppInfoHelper
import app.support.codec.ByteStringDecoder

class LinkTextViewModel : BaseViewModel() {

    val messageLive = MutableLiveData<CharSequence>()

    val contentLive = MutableLiveData<CharSequence>()

    /**
     * The input is copied, so the caller's CharSequence stays unchanged; both links go onto the
     * same builder, which is returned even when neither keyword is found.
     */
    fun linkify(text: CharSequence): SpannableStringBuilder {
        val textBuilder = SpannableStringBuilder(text)
        applyLink(
            textBuilder,
            ByteStringDecoder.decode(byteArrayOf(), 96)
        ) {
            EventTracker.trackScreen(
                StringDecoder.decode(
                    byteArrayOf(),
                    130
                )
            )
            AppInfoHelper.showBuildInfo()
        }
        applyLink(
            textBuilder,
            StringDecoder.decode(byteArrayOf(), 209)
        ) {
            EventTracker.trackScreen(
                StringDecoder.decode(
                    byteArrayOf(),
                    110
                )
            )
            AppInfoHelper.showAppInfo()
        }
        return textBuilder
    }

    fun applyLink(
        textBuilder: SpannableStringBuilder,
        keyword: String,
        action: () -> Unit
    ) {
        // Only the first occurrence is linked; later copies of the keyword stay plain text.
        val index = textBuilder.indexOf(keyword)
        if (index == -1) return
        val span = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // 设置highlightColor为透明，防止点击时出现高亮色
                if (widget is TextView) {
                    widget.highlightColor = android.graphics.Color.TRANSPARENT
                }
                action()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // The colour is read from the app component's resource on every draw and overrides
                // the link colour that super set.
                ds.color = ResUtils.getColor(AppComponentHolder.baseAppComponent.colorResId())
                ds.isUnderlineText = true
            }
        }
        // A keyword found at index 10 with length 4 covers characters 10 to 13;
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span.
        textBuilder.setSpan(span, index, index + keyword.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
