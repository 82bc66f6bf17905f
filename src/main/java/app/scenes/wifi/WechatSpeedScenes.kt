/*
 * Drives a WIFI-category landing scene whose note is rewritten at load time to show a formatted
 * size total. loadContent runs a compact scan chain on a background scope and sums a value over
 * the scanned items. It sets dismissed when a required app is missing or the total is small, then
 * replaces the note with a span-styled string. tryShowScenes asks for permission and, only once it
 * is granted, navigates to a route and reloads the scenes.
 */
package app.scenes.wifi

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import app.codec.ByteStringDecoder
import app.item.store.ItemStore
import app.model.SceneInfo
import app.permission2.RouterNavigator
import app.scan.chain.ChainFactory
import app.scenes.landing.ScenesLandingController
import app.storage4.ScopeHelper
import app.text.codec.StringDecoder
import app.text.helper.TextBuildHelper
import app.ToolIconRes
import app.framework.base.core.util.format.SizeFormatter
import com.vellafen.sceneslib.entity.SceneCategory
import kotlin.random.Random

class WechatSpeedScenes : ScenesLandingController() {

    /**
     * The parent's ids come first, followed by 1, 10, 16 and 8.
     */
    override fun getStyleSceneIds(): MutableList<Int> {
        val ret = super.getStyleSceneIds()
        ret.addAll(listOf(1, 10, 16, 8))
        return ret
    }

    override fun createSceneInfo(): SceneInfo {
        (400..700).random(Random)
        return SceneInfo(
            type = 3,
            key = ByteStringDecoder.decode(byteArrayOf(), 109),
            title = StringDecoder.decode(byteArrayOf(), 169),
            note = ByteStringDecoder.decode(byteArrayOf(), 78),
            path = StringDecoder.decode(byteArrayOf(), 67),
            subtitle = "",
            thumbnail = ByteStringDecoder.decode(byteArrayOf(), 64),
            summary = StringDecoder.decode(byteArrayOf(), 76),
            description = StringDecoder.decode(byteArrayOf(), 145),
            category = SceneCategory.WIFI,
        )
    }

    override fun getWarningIcon(): Int {
        return ToolIconRes.ic_wechat_function
    }

    /**
     * The work runs inside ScopeHelper.launch, so this method returns before the total is known;
     * onReset, if given, is called only after the note has been replaced.
     */
    override fun loadContent(onReset: (() -> Unit)?) {
        var totalSize = 0L
        ScopeHelper.launch {
            val chain = ChainFactory.createCompactChain(includeAllCategories = true)
            ItemStore.instance.processItem(chain = chain) {
                totalSize += it.id
            }

            // Each check can only set dismissed to true and neither clears it, so a true value set
            // earlier stays true.
            if (!isAppInstalled(2)) {
                dismissed = true
            }
            // The threshold is 1000 * 1024 = 1,024,000, and a total exactly equal to it also sets
            // dismissed.
            if (totalSize <= 1000 * 1024) {
                dismissed = true
            }

            val sizeFormatter = SizeFormatter
            val tmpLong = totalSize
            val rawSize = sizeFormatter.formatNumber(tmpLong)
            val unitStr = sizeFormatter.formatUnit(tmpLong)
            // Number and unit are joined with no separator, for example "12.5" and "MB" give
            // "12.5MB", and this exact string is searched for below.
            val finalStr = rawSize + unitStr

            val rstContent = sceneInfo

            // A zero total takes a separate decoded text, while any other total is built through
            // TextBuildHelper with finalStr passed in.
            val text =
                if (tmpLong == 0L) StringDecoder.decode(byteArrayOf(), 188)
                else {
                    val builder = StringBuilder()
                    TextBuildHelper.appendDecoded(byteArrayOf(), 43, builder, finalStr)
                    TextBuildHelper.appendDecodedAndBuild(byteArrayOf(), 107, builder)
                }

            val color = Color.parseColor(StringDecoder.decode(byteArrayOf(), 150))
            val ss = SpannableString(text)
            if (color != Color.TRANSPARENT) {
                // Spans are applied only when the color is not transparent and finalStr is found
                // by a case-sensitive search, otherwise the text stays plain.
                val start = text.indexOf(finalStr, 0, false)
                if (start >= 0) {
                    // The matched range gets a 30dp size, the parsed color and bold, each
                    // exclusive at both ends.
                    ss.setSpan(
                        AbsoluteSizeSpan(30, true),
                        start,
                        start + finalStr.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    TextBuildHelper.setColorSpan(
                        color,
                        ss,
                        start,
                        start + finalStr.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    TextBuildHelper.setStyleSpan(
                        Typeface.BOLD,
                        ss,
                        start,
                        start + finalStr.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }

            rstContent.note = ss
            onReset?.invoke()
        }
    }

    /**
     * Always returns true at once, whatever the permission outcome, and navigation and reload
     * happen only in the callback when it reports true.
     */
    override fun tryShowScenes(context: Context): Boolean {
        ensurePermission(context) {
            if (it) {
                RouterNavigator.navigateWithConfig(
                    context,
                    StringDecoder.decode(byteArrayOf(), 69),
                    RouteIntArgSetter
                )
                reloadScenes()
            }
        }
        return true
    }
}
