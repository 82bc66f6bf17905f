/*
 * Builds a rounded FrameLayout inside a WebView, sizes and places it from screen metrics and the
 * reference width and height, then asks the ad loader to fill it. Each run first decides whether
 * to subtract an inset height. A boolean resource sets that choice, and a reflective string lookup
 * can override it. It then derives the width and offsets and replaces the WebView's children with
 * the new layout. Only when the listener has an activity does it record the layout as the
 * listener's container and start loading with a ResultCallback.
 */
package app.ad.h5.webview

import android.content.Context
import android.util.DisplayMetrics
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebView
import android.widget.FrameLayout
import app.base.ui.common.core.widget.drawable.AppInfoHelper as RoundedDrawable
import app.ad.loader.AppInfoHelper as AdLoader
import app.ad.loader.RuleSet
import app.text.StringDecoder
import app.tallara.TallaRaActivity
import common.ui.dpToPx
import support.text.ByteStringDecoder

class AdLayoutTask(
    private val config: TallaRaActivity.TallaRaListener,
    private val context: Context,
    private val webView: WebView,
    private val refHeight: Int,
    private val refWidth: Int
) : Runnable {
    override fun run() {
        val layout = FrameLayout(context)
        // Real metrics include system decorations, unlike the resources' displayMetrics used for
        // standardWidth and standardHeight. The ratios below map reference coordinates from that
        // standard size onto the real screen.
        val screenMetrics = DisplayMetrics()
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getRealMetrics(
            screenMetrics
        )
        val context = context.applicationContext
        var applyInset = false
        // getIdentifier returns 0 when no resource matches, so the flag stays false unless a
        // positive id is found.
        val id =
            context.resources.getIdentifier(StringDecoder.decode(byteArrayOf(), 219), ByteStringDecoder.decode(byteArrayOf(), 171), ByteStringDecoder.decode(byteArrayOf(), 126))
        if (id > 0) {
            applyInset = context.resources.getBoolean(id)
        }
        // The reflected method is static with one String parameter. A matching result overrides
        // the resource flag, and any other string keeps it. A missing class or method, or a
        // non-String result, is swallowed and leaves the flag as it was.
        try {
            val clazz = Class.forName(ByteStringDecoder.decode(byteArrayOf(), 240))
            val method = clazz.getMethod(StringDecoder.decode(byteArrayOf(), 176), String::class.java)
            val result = method.invoke(clazz, ByteStringDecoder.decode(byteArrayOf(), 181))
            // 根据反射调用返回的值覆盖上面的结果
            when (result as String) {
                StringDecoder.decode(byteArrayOf(), 230) ->
                    applyInset = false

                StringDecoder.decode(byteArrayOf(), 111) -> {
                    applyInset = true
                }
            }
        } catch (e: Exception) {
            // 忽略异常
        }
        var insetHeight = 0
        if (applyInset) {
            val rid =
                context.resources.getIdentifier(StringDecoder.decode(byteArrayOf(), 168), StringDecoder.decode(byteArrayOf(), 174), StringDecoder.decode(byteArrayOf(), 234))
            if (rid > 0) {
                insetHeight = context.resources.getDimensionPixelSize(rid)
            }
        }
        val screenWidth = screenMetrics.widthPixels
        val screenHeight = screenMetrics.heightPixels
        val displayMetrics = this.context.resources.displayMetrics
        val standardWidth = displayMetrics.widthPixels
        val standardHeight = displayMetrics.heightPixels
        val webViewPlaceHeight = webView.height
        val webViewTopPadding = webView.context.dpToPx(24)
        val webViewBottomPadding = webView.context.dpToPx(24)
        // The screen height not taken by the WebView, its top padding and the inset. For example,
        // 2400 - 1800 - 72 (24dp at 3x) - 0 = 528.
        val viewHeight = screenHeight - webViewPlaceHeight - webViewTopPadding - insetHeight
        // Scales refHeight minus 40dp from standardHeight onto the remaining space. Continuing the
        // example with refHeight 1000 and standardHeight 2200: (1000 - 120) / 2200 * (2400 - 528 -
        // 72) = 720.
        val topMargin = (refHeight - webView.context.dpToPx(40)).toFloat() / standardHeight *
                (screenHeight - viewHeight - webViewBottomPadding - insetHeight)
        val realWidth = screenWidth
        val widthRatio = refWidth.toFloat() / standardWidth
        val leftMargin =
            realWidth * widthRatio

        // Width comes from the height left below topMargin. That height, minus 20dp, is multiplied
        // by 4/2.3, then 36dp and 20dp are subtracted. For example, 2400 - (528 + 720 + 72) - 60 =
        // 1020, and 1020 * 4 / 2.3 - 108 - 60 ≈ 1605.
        var actualDrawWidth = (((screenHeight - (viewHeight + topMargin + webViewBottomPadding) - insetHeight - (webView.context.dpToPx(
            10
        ) * 2)) * 4 / 2.3 - webView.context.dpToPx(36) - (webView.context.dpToPx(10) * 2))).toInt()
        val layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.MarginLayoutParams.MATCH_PARENT,
            ViewGroup.MarginLayoutParams.WRAP_CONTENT
        )
        // Clamps to the screen. With realWidth 1080 and widthRatio 0.05, leftMargin is 54, so the
        // width becomes 1080 - 108 = 972.
        if (actualDrawWidth > realWidth) {
            actualDrawWidth = realWidth - leftMargin.toInt() * 2
        }
        if (actualDrawWidth > 0) {
            layoutParams.width = actualDrawWidth
        }
        layout.layoutParams = layoutParams
        // Centers horizontally. Integer division happens before the float conversion, so (1080 -
        // 972) / 2 gives 54, and an odd pixel is dropped.
        layout.translationX = (realWidth - actualDrawWidth) / 2 * 1f
        layout.translationY = (topMargin + webView.context.dpToPx(10)) * 1f
        val background = RoundedDrawable(null, -1)
        if (background.cornerRadius != 8f) {
            background.cornerRadius = 8f
            background.invalidateSelf()
        }
        layout.setBackgroundDrawable(background)
        // Clearing first keeps a single ad layout in the WebView when the task runs again.
        webView.removeAllViews()
        webView.addView(layout)
        // Without an activity, the empty layout is still added, but no ad loads and the container
        // is not recorded.
        if (config.activity != null) {
            val url = config.currentUrl
            config.webViewContainer = layout
            val slots = RuleSet.instance.resolve(url)
            // Falls back to an empty placement id when no rule resolves for the URL.
            val placementId = slots?.type ?: ""
            AdLoader.instance.loadAdIntoView(
                url, layout, config.activity,
                ResultCallback<Any?>(
                    placementId, url, config, layout
                )
            )
        }
    }
}
