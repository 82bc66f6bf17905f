/*
 * Updates the junk container of a TxCleanFragment with a CacheEntry whenever the observed value
 * changes. The endTime value fills the text after a slash, startTime fills the window info text,
 * and startTime alone decides whether the clean button is enabled.
 */
package app.clean.fragment.action

import androidx.lifecycle.Observer
import app.store.model.CacheEntry
import app.framework.base.core.util.format.SizeFormatter
import app.util.crypto.codec.bytes.ByteStringDecoder
import app.text.helper.TextBuildHelper
import com.vellafen.module.tx.TxCleanFragment

class TxCleanObserver<T> constructor(val fragment: TxCleanFragment) : Observer<T> {
    /**
     * Casts to CacheEntry without a check, so any other emitted type throws ClassCastException.
     */
    override fun onChanged(t: T) {
        val entry = t as CacheEntry
        val holder = fragment.junkContainer
        // The number and unit are formatted separately and joined after a leading slash.
        holder.binding.txt.also { view ->
            view.text = StringBuilder().append('/').append(SizeFormatter.formatNumber(entry.endTime)).append(SizeFormatter.formatUnit(entry.endTime)).toString()
        }
        holder.binding.windowInfo.also { view ->
            view.text = TextBuildHelper.newTextBuilder(byteArrayOf(), 214, view).append(ByteStringDecoder.decode(byteArrayOf(), 60)).append(SizeFormatter.formatNumber(entry.startTime)).append(SizeFormatter.formatUnit(entry.startTime)).toString()
        }
        if (entry.startTime == 0L) {
            // Nothing left to clean: dim the button and make it inert.
            holder.binding.cleanButton.apply {
                text = ByteStringDecoder.decode(byteArrayOf(), 71)
                isClickable = false
                alpha = 0.5f
            }
        } else {
            // A nonzero size puts the size in parentheses and enables the button at full opacity.
            holder.binding.cleanButton.apply {
                text = TextBuildHelper.newLabelBuilder(byteArrayOf(), 35, this).append(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 115)).append(SizeFormatter.formatNumber(entry.startTime)).append(SizeFormatter.formatUnit(entry.startTime)).append(')').toString()
                isClickable = true
                alpha = 1.0f
            }
        }
    }
}
