/*
 * Supplies one landing scene's content by overriding ScenesLandingController hooks: an icon, the
 * SceneInfo for the list entry, a SceneQuery and an ItemBundle of three timed actions. Most texts
 * are decoded on every call from a byte array and an integer through ByteStringDecoder or
 * StringCodec, so each call builds new objects. The value 23 appears both as SceneInfo.type and in
 * getStyleSceneIds.
 */
package app.scenes.wifi

import android.graphics.Color
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import app.ToolIconRes
import app.model.IntPair
import app.model.ItemBundle
import app.model.NamedAction
import app.model.SceneInfo
import app.model.SceneQuery
import app.scenes.landing.ScenesLandingController
import app.text.codec.StringCodec
import app.text.helper.TextBuildHelper
import codec.strings.ByteStringDecoder
import com.vellafen.sceneslib.entity.SceneCategory
import kotlinx.coroutines.delay

/**
 * [AntivirusScene] 是杀毒场景的业务逻辑控制器。
 *
 * 提供本场景的图标、场景信息、场景配置以及附加功能项列表。
 */
class AntivirusScene : ScenesLandingController() {
    /**
     * 本场景的功能图标。
     */
    override fun getWarningIcon(): Int = ToolIconRes.ic_antivirus_function

    /**
     * 设置本场景在列表上展现的类别标签和文字描述。
     */
    override fun createSceneInfo(): SceneInfo {
        // A new SceneInfo is built on each call, including a freshly styled note.
        return SceneInfo(
            type = 23,
            key = ByteStringDecoder.decode(byteArrayOf(), 165),
            title = StringCodec.decode(byteArrayOf(), 194),
            path = ByteStringDecoder.decode(byteArrayOf(), 18),
            subtitle = "",
            thumbnail = ByteStringDecoder.decode(byteArrayOf(), 128),
            summary = ByteStringDecoder.decode(byteArrayOf(), 166),
            description = ByteStringDecoder.decode(byteArrayOf(), 42),
            tag = StringCodec.decode(byteArrayOf(), 103),
            category = SceneCategory.CLEANER,
            note = run {
                val content = StringCodec.decode(byteArrayOf(), 229)
                val highlightWord = StringCodec.decode(byteArrayOf(), 148)
                // Color.parseColor throws IllegalArgumentException if the decoded text is not a
                // color string it accepts.
                val color = Color.parseColor(ByteStringDecoder.decode(byteArrayOf(), 26))
                // 在正文中将高亮词放大、着色并加粗
                val text = SpannableString(content)
                // A parsed value of 0 (fully transparent) leaves the note unstyled.
                if (color != 0) {
                    // indexOf finds only the first occurrence, so later repeats of the word stay
                    // plain.
                    val start = content.indexOf(highlightWord)
                    if (start >= 0) {
                        // End is exclusive, for example a 4-character word found at index 10 gives
                        // the range 10 to 14.
                        val end = highlightWord.length + start
                        // Size 30 is in dip because the second argument is true; flag 33 is
                        // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge is not
                        // covered.
                        text.setSpan(AbsoluteSizeSpan(30, true), start, end, 33)
                        // Uses the same range and flag as the size span so all styles cover the
                        // same characters.
                        TextBuildHelper.setForegroundColor(color, text, start, highlightWord.length + start, 33)
                        TextBuildHelper.setStyle(1, text, start, highlightWord.length + start, 33)
                    }
                }
                // The styled SpannableString is the value of run and becomes the note.
                text
            }
        )
    }

    override fun getStyleSceneIds(): MutableList<Int> {
        return super.getStyleSceneIds().apply {
            // A MutableList keeps duplicates, so 23 appears twice if the parent list already holds
            // it.
            addAll(listOf(23))
        }
    }

    /**
     * 本场景的配置，不设匹配规则（为 null）。
     */
    override fun createSceneConfig(): SceneQuery = SceneQuery(
        queryId = "",
        queryName = StringCodec.decode(byteArrayOf(), 151),
        start = null,
        middle = IntPair(0, 63),
        end = IntPair(63, 93)
    )

    /**
     * 本场景的附加功能项。
     * 具体为3个等待 700 毫秒后返回 true 的 `suspend` 操作。
     */
    override fun getExtraPageConfig(): ItemBundle = ItemBundle(
        name = StringCodec.decode(byteArrayOf(), 76),
        title = "",
        items = arrayListOf(
            NamedAction(
                name = ByteStringDecoder.decode(byteArrayOf(), 221),
                action = {
                    delay(700)
                    true
                }
            ),
            NamedAction(
                name = ByteStringDecoder.decode(byteArrayOf(), 77),
                action = {
                    delay(700)
                    true
                }
            ),
            NamedAction(
                name = ByteStringDecoder.decode(byteArrayOf(), 199),
                action = {
                    delay(700)
                    true
                }
            )
        )
    )
}
