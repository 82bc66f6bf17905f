/*
 * Builds a popup that reports the combined size of items found by a lazily created scan filter,
 * and offers a three-step action list. prepare must run first: it clears and refills items and
 * totalBytes, then rewrites the current dialog item's hint and neutral label from the new total.
 * canShow and the first step read the same shared state, so they reflect the latest prepare call.
 * Both text builders format totalBytes as number plus unit, build a sentence around it, and
 * highlight that size where it appears.
 */
package app.news.popup

import android.graphics.Color
import android.text.SpannableString
import app.cpu.data.IconIds
import app.download.model.MediaItem2
import app.installed.sync.PathApkSource
import app.library.model.AppListState as Category
import app.library.model.DialogItem
import app.model.NamedAction
import app.news.BaseTabProvider
import app.scan.chain.filter.ScanFilter
import app.text.codec.TextDecoder
import app.text.helper.TextBuildHelper
import app.framework.base.core.util.format.SizeFormatter
import codec.strings.StringDecoder
import kotlinx.coroutines.delay

class CacheCleanPopup : BaseTabProvider() {

    /**
     * Built on first access and then reused, so prepare and the first step work with the same
     * filter instance.
     */
    val scanFilter: ScanFilter by lazy {
        PathApkSource(
            StringDecoder.decode(byteArrayOf(), 158),
            TextDecoder.decode(byteArrayOf(), 64)
        )
    }

    val items = mutableListOf<MediaItem2>()
    /**
     * Running sum of item sizes in bytes, reset to zero at the start of each prepare.
     */
    var totalBytes = 0L

    override fun iconRes(): Int = IconIds.news_icon_pop_qq

    override fun createConfig(): DialogItem {
        val d = DialogItem(
            1,
            TextDecoder.decode(byteArrayOf(), 120),
            TextDecoder.decode(byteArrayOf(), 128),
            "",
            StringDecoder.decode(byteArrayOf(), 148),
            buildMessage(),
            StringDecoder.decode(byteArrayOf(), 134),
            StringDecoder.decode(byteArrayOf(), 70),
            buildDetail()
        )
        d.placementId = 19
        d.footer = ""
        return d
    }

    override fun createSteps(): Category {
        val items = arrayListOf(
            NamedAction(
                TextDecoder.decode(byteArrayOf(), 109),
                action = {
                    for (item in this.items) {
                        // Each item is handed to the filter and its size subtracted, so totalBytes
                        // falls by the sum of the listed sizes, while items itself is left
                        // unchanged.
                        scanFilter.accept3(item)
                        totalBytes -= item.size
                    }
                    delay(700)
                    true
                }
            ),
            NamedAction(
                StringDecoder.decode(byteArrayOf(), 103),
                action = {
                    delay(700)
                    true
                }
            ),
            NamedAction(
                StringDecoder.decode(byteArrayOf(), 230),
                action = {
                    delay(700)
                    true
                }
            )
        )
        return Category(
            StringDecoder.decode(byteArrayOf(), 166),
            "",
            items
        )
    }

    override suspend fun prepare(arg: Any?): Boolean {
        var result = false
        try {
            // Clearing both first keeps a repeated prepare from counting the same items twice.
            items.clear()
            totalBytes = 0L
            scanFilter.scan { item ->
                items.add(item)
                totalBytes += item.size
            }
            // The texts are rebuilt here because createConfig computed them from whatever
            // totalBytes held at that earlier moment.
            currentItem().hint = buildMessage()
            currentItem().neutralLabel = buildDetail()
            result = true
        } catch (e: Exception) {
        }
        // Stays false if anything in the try block throws, and any items added before the throw
        // remain in the list.
        return result
    }

    fun buildMessage(): CharSequence {
        val s = SizeFormatter.formatNumber(totalBytes) + SizeFormatter.formatUnit(totalBytes)
        val sb = StringBuilder()
        TextBuildHelper.appendAndText(byteArrayOf(), 63, sb, s)
        val content = TextBuildHelper.appendText(byteArrayOf(), 124, sb)
        val color = Color.parseColor(StringDecoder.decode(byteArrayOf(), 4))
        val keys = arrayOf<String?>(s)
        val ssb = SpannableString(content)
        // Highlights the size within the text
        if (color != 0) {
            for (key in keys) {
                if (key != null) {
                    // If the formatted size is not found in the text, no span is applied and the
                    // plain spannable is returned.
                    val index = content.indexOf(key)
                    if (index < 0) {
                        return ssb
                    }
                    // The end index is exclusive, so a six-character key at index 10 covers
                    // characters 10 to 15; flag 33 matches Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
                    TextBuildHelper.setColorSpan(color, ssb, index, key.length + index, 33)
                    TextBuildHelper.setStyleSpan(1, ssb, index, key.length + index, 33)
                }
            }
        }
        return ssb
    }

    /**
     * Follows the same steps as buildMessage with different text pieces and color; its result
     * becomes the last dialog argument and, after prepare, the neutral label.
     */
    fun buildDetail(): CharSequence {
        val s = SizeFormatter.formatNumber(totalBytes) + SizeFormatter.formatUnit(totalBytes)
        val sb = StringBuilder()
        TextBuildHelper.appendPrefixAndText(byteArrayOf(), 243, sb, s)
        val content = TextBuildHelper.appendSuffix(byteArrayOf(), 22, sb)
        val color = Color.parseColor(TextDecoder.decode(byteArrayOf(), 148))
        val keys = arrayOf<String?>(s)
        val ssb = SpannableString(content)
        // Highlights the size within the text
        if (color != 0) {
            for (key in keys) {
                if (key != null) {
                    val index = content.indexOf(key)
                    if (index < 0) {
                        return ssb
                    }
                    TextBuildHelper.setColorSpan(color, ssb, index, key.length + index, 33)
                    TextBuildHelper.setStyleSpan(1, ssb, index, key.length + index, 33)
                }
            }
        }
        return ssb
    }

    override fun canShow(arg: Any?): Boolean {
        // The limit is 20 * 1024 * 1024 = 20,971,520 bytes, so a total of exactly that gives false
        // and one byte more gives true.
        return totalBytes > 20 * 1024 * 1024
    }

    companion object {
        init {
            // Decoded once on class load; the result is not kept
            StringDecoder.decode(byteArrayOf(), 152)
        }
    }
}
