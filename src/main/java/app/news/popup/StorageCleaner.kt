/*
 * Runs a popup tab that scans through a lazily built ScanFilter, sums the sizes of the items it
 * reports, and offers three timed steps. Only the first step does work: it hands each item to
 * accept3 and subtracts its size. prepare refills the item list and the total, then rewrites the
 * current dialog item's hint and neutral label from that total. canShow reads the same total, so
 * it stays false until a prepare call has counted enough bytes.
 */
package app.news.popup

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import app.base.strings.codec.text.StringDecoder
import app.framework.base.core.util.format.SizeFormatter
import app.download.model.MediaItem2
import app.scan.chain.filter.ScanFilter
import app.installed.sync.PathApkSource
import app.library.model.AppListState as Category
import app.library.model.DialogItem
import app.model.NamedAction
import app.news.BaseTabProvider
import app.cpu.data.IconIds
import codec.bytes.ByteStringDecoder
import kotlinx.coroutines.delay

class StorageCleaner : BaseTabProvider() {

    /**
     * Running byte total. prepare resets and fills it, the first step lowers it, and canShow and
     * both label builders read it.
     */
    private var totalBytes: Long = 0L

    /**
     * Built on first use, so its decoded arguments are only evaluated when prepare or the first
     * step first touches it.
     */
    private val scanFilter: ScanFilter by lazy {
        PathApkSource(
            StringDecoder.decode(byteArrayOf(), 0xf9),
            StringDecoder.decode(byteArrayOf(), 0xea)
        )
    }

    /**
     * Items found by the last prepare. prepare clears it first, so calling prepare again does not
     * count items twice.
     */
    private val items = mutableListOf<MediaItem2>()

    override fun iconRes(): Int = IconIds.news_icon_pop_wechat

    /**
     * If this runs before prepare, buildHint and buildNeutralLabel see a total of 0 until prepare
     * overwrites both texts.
     */
    override fun createConfig() = DialogItem(
        1,
        StringDecoder.decode(byteArrayOf(), 0x75),
        StringDecoder.decode(byteArrayOf(), 0x79),
        "",
        StringDecoder.decode(byteArrayOf(), 0xd5),
        buildHint(),
        StringDecoder.decode(byteArrayOf(), 0xd8),
        StringDecoder.decode(byteArrayOf(), 0x93),
        buildNeutralLabel()
    ).also { it.placementId = 11; it.footer = "" }

    override fun createSteps() = Category(
        ByteStringDecoder.decode(byteArrayOf(), 0xcd),
        "",
        arrayListOf(
            NamedAction(StringDecoder.decode(byteArrayOf(), 0x83)) {
                // Each item found, for example 30 MB in total, lowers totalBytes by its own size,
                // which brings the total back toward 0.
                items.forEach {
                    scanFilter.accept3(it)
                    totalBytes -= it.size
                }
                delay(700)
                true
            },
            NamedAction(ByteStringDecoder.decode(byteArrayOf(), 0x75)) {
                // This step and the next only pause for 700 ms and report true.
                delay(700)
                true
            },
            NamedAction(StringDecoder.decode(byteArrayOf(), 0x03)) {
                delay(700)
                true
            }
        )
    )

    // shown once more than 20 MB were found
    override fun canShow(arg: Any?) = totalBytes > 20 * 1024 * 1024
    override suspend fun prepare(arg: Any?): Boolean {
        // Any exception, including one from parseColor in the label builders, returns false.
        // totalBytes may then hold a partial sum.
        try {
            items.clear()
            totalBytes = 0L
            scanFilter.scan {
                items.add(it)
                totalBytes += it.size
            }
            // Runs after the scan, so both texts embed the total just computed.
            currentItem().hint = buildHint()
            currentItem().neutralLabel = buildNeutralLabel()
        } catch (_: Exception) {
            return false
        }
        return true
    }

    fun buildHint(): CharSequence {
        val formatter = SizeFormatter
        // The number and the unit are joined with no separator.
        val size = formatter.formatNumber(totalBytes) + formatter.formatUnit(totalBytes)
        val content = StringDecoder.decode(byteArrayOf(), 0x1e) + size + StringDecoder.decode(byteArrayOf(), 0xac)
        val color = Color.parseColor(StringDecoder.decode(byteArrayOf(), 0xe1))
        val keys = arrayOf("$size")
        val spannable = SpannableString(content)
        // A parsed color of 0 skips styling. Otherwise the size text gets a color span and a bold
        // span.
        if (color != 0) {
            for (key in keys) {
                // indexOf returns the first match, so if the prefix text contains the same
                // characters as the size, the spans land there.
                val start = content.indexOf(key)
                if (start < 0) {
                    return spannable
                }
                spannable.setSpan(ForegroundColorSpan(color), start, start + key.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannable.setSpan(StyleSpan(Typeface.BOLD), start, start + key.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return spannable
    }

    /**
     * Same styling as buildHint, but with its own surrounding text and color. The result is stored
     * as neutralLabel.
     */
    fun buildNeutralLabel(): CharSequence {
        val formatter = SizeFormatter
        val size = formatter.formatNumber(totalBytes) + formatter.formatUnit(totalBytes)
        val content = StringDecoder.decode(byteArrayOf(), 0x76) + size + StringDecoder.decode(byteArrayOf(), 0x33)
        val color = Color.parseColor(ByteStringDecoder.decode(byteArrayOf(), 0x6b))
        val keys = arrayOf("$size")
        val spannable = SpannableString(content)
        if (color != 0) {
            for (key in keys) {
                val start = content.indexOf(key)
                if (start < 0) {
                    return spannable
                }
                spannable.setSpan(ForegroundColorSpan(color), start, start + key.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannable.setSpan(StyleSpan(Typeface.BOLD), start, start + key.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return spannable
    }

    companion object {
        init {
            // decoded once when the class is loaded; the result is not kept
            StringDecoder.decode(byteArrayOf(), 0x4d)
        }
    }
}
