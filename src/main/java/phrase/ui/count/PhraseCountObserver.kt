/*
 * Renders a Bookmark into three text views of the PhraseFragment whenever the observed value
 * changes. Each pass builds a string around a number, wraps it in a SpannableString, and colors
 * and bolds that number before setting it on the view. The checkpoint supplies the count line. The
 * anchor supplies both the quota line and the pending figure, which is also written back to the
 * fragment's pendingCount.
 */
package phrase.ui.count

import android.graphics.Color
import android.text.SpannableString
import app.cache.entry.Bookmark
import app.text.codec.strings.StringDecoder
import app.text.helper.TextBuildHelper
import com.mc.cpyr.module_phrase.ui.PhraseFragment
import androidx.lifecycle.Observer
import support.strings.ByteStringDecoder

class PhraseCountObserver<T>(@JvmField val fragment: PhraseFragment) : Observer<Bookmark?> {
    override fun onChanged(value: Bookmark?) {
        // The observer requires a non-null value, and a null emission throws NullPointerException
        // here.
        val bookmark = value!!
        val record = bookmark.checkpoint
        val count = record.major.toString()
        val countView = fragment.binding.countView
        val countText = TextBuildHelper.newBuilder(byteArrayOf(), 109, countView)
            .append(ByteStringDecoder.decode(byteArrayOf(), 60)).append(count).append('\u9898').toString()
        val countKeywords = arrayOf<String?>(count)
        val countColor = Color.parseColor(ByteStringDecoder.decode(byteArrayOf(), 183))
        val countSpan = SpannableString(countText)
        // Color and embolden the first occurrence of each keyword
        if (countColor != 0) {
            for (keyword in countKeywords) {
                if (keyword != null) {
                    // indexOf finds the first match anywhere in the built text, so if the text
                    // before the number already holds the same digits, the span lands on them
                    // instead.
                    val start = countText.indexOf(keyword)
                    if (start < 0) {
                        break
                    }
                    TextBuildHelper.setColorSpan(countColor, countSpan, start, keyword.length + start, 33)
                    TextBuildHelper.setStyleSpan(1, countSpan, start, keyword.length + start, 33)
                }
            }
        }
        countView.setText(countSpan)

        val counter = bookmark.anchor
        // Clamped so that an over-used counter shows zero rather than a negative number: a limit
        // of 10 with 12 hits gives -2, which is coerced to 0.
        val remaining = (counter.limit - counter.hits).coerceAtLeast(0)
        val quota = remaining.toString()
        val quotaView = fragment.binding.quotaView
        val quotaText = TextBuildHelper.createBuilder(byteArrayOf(), 209, quotaView)
            .append(StringDecoder.decode(byteArrayOf(), 176))
            .append(quota).append('\u6b21').toString()
        val quotaKeywords = arrayOf<String?>(quota)
        val quotaColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), 43))
        val quotaSpan = SpannableString(quotaText)
        // Color and embolden the first occurrence of each keyword
        if (quotaColor != 0) {
            for (keyword in quotaKeywords) {
                if (keyword != null) {
                    val start = quotaText.indexOf(keyword)
                    if (start < 0) {
                        break
                    }
                    TextBuildHelper.setColorSpan(quotaColor, quotaSpan, start, keyword.length + start, 33)
                    TextBuildHelper.setStyleSpan(1, quotaSpan, start, keyword.length + start, 33)
                }
            }
        }
        quotaView.setText(quotaSpan)

        // Pending is subtracted from a fixed 5, so pending 2 gives 3. The result is stored on the
        // fragment before the check, so values of zero or below, such as -2 for pending 7, reach
        // pendingCount unchanged.
        val left = 5 - counter.pending
        fragment.pendingCount = left
        if (left <= 0) {
            // With nothing left, a fixed decoded message replaces the spanned number line.
            fragment.binding.remainingView.setText(StringDecoder.decode(byteArrayOf(), 122))
        } else {
            val remain = left.toString()
            val remainingView = fragment.binding.remainingView
            val builder = TextBuildHelper.newBuilder(byteArrayOf(), 2, remainingView)
            TextBuildHelper.appendDecoded(byteArrayOf(), 253, builder, remain)
            // Unlike the two lines above, this text is assembled through appendDecoded and
            // buildWith rather than chained append calls.
            val remainText = TextBuildHelper.buildWith(byteArrayOf(), 121, builder)
            val remainKeywords = arrayOf<String?>(remain)
            val remainColor = Color.parseColor(ByteStringDecoder.decode(byteArrayOf(), 233))
            val remainSpan = SpannableString(remainText)
            // Color and embolden the first occurrence of each keyword
            if (remainColor != 0) {
                for (keyword in remainKeywords) {
                    if (keyword != null) {
                        val start = remainText.indexOf(keyword)
                        if (start < 0) {
                            break
                        }
                        TextBuildHelper.setColorSpan(remainColor, remainSpan, start, keyword.length + start, 33)
                        TextBuildHelper.setStyleSpan(1, remainSpan, start, keyword.length + start, 33)
                    }
                }
            }
            remainingView.setText(remainSpan)
        }
    }
}
