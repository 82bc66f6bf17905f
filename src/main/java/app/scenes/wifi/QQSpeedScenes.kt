/*
 * Defines a Wi-Fi scene controller whose info is built from decoded strings, whose content load
 * sums item ids inside a launched block, and whose show action navigates after a permission check.
 * loadContent is the only place here that assigns sceneInfo.note, and it may also set dismissed
 * based on the summed total. The note is a SpannableString in which the formatted total is
 * enlarged, colored and bolded. tryShowScenes calls reloadScenes after navigating, so the
 * controller's scenes are refreshed each time the route is opened.
 */
package app.scenes.wifi

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import app.ToolIconRes
import app.codec.ByteStringDecoder
import app.framework.base.core.util.format.SizeFormatter
import app.item.store.ItemStore
import app.permission2.RouterNavigator
import app.scan.chain.ChainFactory
import app.model.SceneInfo
import app.scenes.landing.ScenesLandingController
import app.storage4.ScopeHelper
import app.text.decode.StringDecoder
import app.text.helper.TextBuildHelper
import com.vellafen.sceneslib.entity.SceneCategory

class QQSpeedScenes : ScenesLandingController() {


    init {
        // Draws a random value in 400..700; the result is not used.
        (400..700).random()
    }

    override fun createSceneInfo(): SceneInfo {
        return SceneInfo(
            type = 7,
            key = ByteStringDecoder.decode(byteArrayOf(), 0xD6),
            title = ByteStringDecoder.decode(byteArrayOf(), 0x0D),
            path = ByteStringDecoder.decode(byteArrayOf(), 0x5A),
            subtitle = "",
            thumbnail = ByteStringDecoder.decode(byteArrayOf(), 0xFA),
            summary = ByteStringDecoder.decode(byteArrayOf(), 0x00),
            description = StringDecoder.decode(byteArrayOf(), 0x7F),
            tag = StringDecoder.decode(byteArrayOf(), 0x0B),
            category = SceneCategory.WIFI
        )
    }

    override fun getStyleSceneIds(): MutableList<Int> {
        return super.getStyleSceneIds().apply {
            // Appends four ids to the inherited list; addAll keeps duplicates, so an id the parent
            // list already holds appears twice.
            addAll(listOf(1, 10, 16, 8))
        }
    }

    override fun loadContent(callback: (() -> Unit)?) {
        // Accumulated by the item callback below and read after processItem returns within the
        // same launched block.
        var totalValue = 0L
        ScopeHelper.launch {
            ItemStore.getInstance().processItem(
                ChainFactory.createBufferedChain(buffered = true)
            ) {
                totalValue += it.id
            }
            // Either check alone sets dismissed; this method never sets it back to false, so a
            // dismissal from an earlier run stays.
            if (!isAppInstalled(4)) {
                dismissed = true
            }
            // For example, a total of 500000 or 0 marks the scene dismissed, while 2000000 does
            // not.
            if (totalValue <= 1024000) {
                dismissed = true
            }
            // Number and unit text are joined without a separator; that joined string is later
            // searched for in the note to place the spans.
            val total = SizeFormatter.formatNumber(totalValue) + SizeFormatter
                .formatUnit(totalValue)
            // A zero total takes a fixed decoded text; any other total is built into the text
            // through the two append calls.
            sceneInfo.note =
                if (totalValue == 0L) {
                    ByteStringDecoder.decode(byteArrayOf(), 0xD8)
                } else {
                    buildString {
                        TextBuildHelper.appendDecodedAndText(byteArrayOf(), 0xDC, this, total)
                        TextBuildHelper.appendDecodedBytes(byteArrayOf(), 0xD6, this)
                    }
                }.let {
                    val otherText = total.toString()
                    val otherColor =
                        Color.parseColor(ByteStringDecoder.decode(byteArrayOf(), 0x94))
                    SpannableString(it).apply {
                        // Spans are applied only when the parsed color is not fully transparent
                        // and the formatted total occurs in the note; otherwise the note stays
                        // unstyled.
                        if (otherColor != Color.TRANSPARENT) {
                            // indexOf returns the first occurrence, so only that copy of the total
                            // is styled.
                            val index = it.indexOf(otherText)
                            if (index >= 0) {
                                val end = index + otherText.length
                                // Size 30 is in dip because the second argument is true; flag 33
                                // equals Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at
                                // either edge is not covered.
                                setSpan(AbsoluteSizeSpan(30, true), index, end, 33)
                                TextBuildHelper.setForegroundColorSpan(otherColor, this, index, otherText.length + index, 33)
                                TextBuildHelper.setStyleSpan(Typeface.BOLD, this, index, otherText.length + index, 33)
                            }
                        }
                    }
                }
            // Invoked inside the launched block, after note has been set.
            callback?.invoke()
        }
    }

    override fun tryShowScenes(context: Context): Boolean {
        // Navigation and reload happen only when the permission result is true; the method returns
        // true on every call regardless of that result.
        ensurePermission(context) {
            if (!it) {
                return@ensurePermission
            }
            RouterNavigator.navigateWithConfig(
                context,
                StringDecoder.decode(byteArrayOf(), 0x24),
                PostcardIntSetter
            )
            reloadScenes()
        }
        return true
    }

    override fun getWarningIcon(): Int {
        return ToolIconRes.ic_qq_function
    }

}
