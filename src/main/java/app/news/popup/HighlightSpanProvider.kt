/*
 * Supplies a popup's icon and dialog config, and on prepare writes a hint into the current item
 * that shows a phone-screen entry's attempt count minus one. The number is coloured and bolded.
 * prepare reads the shared PageCache entry for the phone-screen key and formats the number through
 * CallHelper. It then builds a spannable over the content and assigns it to currentItem().hint.
 * The hint is set only when that entry is an AdTimerPipe.
 */
package app.news.popup

import android.graphics.Color
import android.text.SpannableString
import app.ads.timer2.AdTimerPipe
import app.cpu.data.IconIds
import app.library.model.AppListState as Category
import app.library.model.DialogItem
import app.news.BaseTabProvider
import app.support.calls.CallHelper
import app.support.strings.StringTable
import ads.guard.PageCache
import app.navigation.ConfigStrings
import strings.ByteStringDecoder.StringDecoder

class HighlightSpanProvider : BaseTabProvider() {

    override fun iconRes(): Int {
        return IconIds.img_pop_phone_screen
    }

    override fun createSteps(): Category? = null

    override fun createConfig(): DialogItem {
        // placementId is not a constructor argument, so it is set in apply right after the item is
        // built.
        return DialogItem(9, StringDecoder.decode(byteArrayOf(), 63), "", "", StringDecoder.decode(byteArrayOf(), 208), StringTable.lookup(byteArrayOf(), 94), StringTable.lookup(byteArrayOf(), 57), "", "", false).apply {
            placementId = 25
        }
    }

    override suspend fun prepare(arg: Any?): Boolean {
        val batteryInfo = PageCache.getInstance().getEntry(ConfigStrings.PHONE_SCREEN)

        // Any other entry type, or no entry, leaves the hint untouched, yet prepare still reports
        // success.
        if (batteryInfo  is AdTimerPipe) {
            // An attemptCount of 3 yields the text 2, which becomes both part of the content and
            // the span key.
            val days = CallHelper.completeWithDecoded(byteArrayOf(), 65, StringBuilder().append((batteryInfo ).attemptCount - 1))

            val options = currentItem()
            val content = "${StringDecoder.decode(byteArrayOf(), 187)}${days}${""}"
            // If the looked-up text is not a colour Color.parseColor understands, it throws and
            // prepare fails.
            val highlightColor = Color.parseColor(StringTable.lookup(byteArrayOf(), 1))
            val keys = arrayOf<String?>(days)
            val spannable = SpannableString(content)
            // Colour and embolden the first occurrence of each key; stop at the first key that is missing.
            if (highlightColor != 0) {
                // keys holds only the days text, so this loop runs once.
                for (key in keys) {
                    if (key != null) {
                        // indexOf finds the first match, so identical digits earlier in the
                        // content would receive the styling instead.
                        val start = content.indexOf(key)
                        if (start < 0) {
                            break
                        }
                        // The end index is start plus length, covering exactly the key's
                        // characters.
                        CallHelper.setForegroundSpan(highlightColor, spannable, start, key.length + start, 33)
                        CallHelper.setStyleSpan(1, spannable, start, key.length + start, 33)
                    }
                }
            }
            options.hint = spannable
        }

        return true
    }
}
