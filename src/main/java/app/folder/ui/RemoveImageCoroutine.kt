/*
 * Removes one track from the gallery on the main thread and refreshes every view that shows it.
 * remove() drops the item from the thumbnails list, pushes that list to the pager and thumbnail
 * adapters, logs an event, adds the item to the selected list and rewrites the summary from that
 * list. It is a suspend function, so it must be called from a coroutine, and withContext moves the
 * work to Dispatchers.Main so that views can be touched.
 */
package app.folder.ui

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import app.cache.debug.EventDispatcher
import app.framework.base.core.util.format.SizeFormatter
import app.model2.Track
import app.text.codec.bytes.core.TextDecoder
import app.text.helper.TextBuildHelper
import decoder.ByteStringDecoder
import app.ui.text.DragHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RemoveImageCoroutine(
    val gallery: DragHolder,
    val item: Track
) {
    suspend fun remove() {
        withContext(Dispatchers.Main) {
            gallery.thumbnails.remove(item)
            DragHolder.refreshTitle(gallery)
            // Both adapters receive the same list instance, and the notifyDataSetChanged calls
            // below force a full rebind whatever submitList diffed.
            DragHolder.pagerAdapter(gallery).submitList(gallery.thumbnails)
            DragHolder.thumbAdapter(gallery).submitList(gallery.thumbnails)
            DragHolder.thumbAdapter(gallery).notifyDataSetChanged()
            DragHolder.pagerAdapter(gallery).notifyDataSetChanged()
            EventDispatcher.trackScreen(TextDecoder.decodeText(byteArrayOf(), 139))
            gallery.selected.add(item)
            val list = gallery.selected
            if (list.isNullOrEmpty()) {
                val summary = DragHolder.binding(gallery).summary
                summary.setText(ByteStringDecoder.StringDecoder.decode(byteArrayOf(), 129))
            } else {
                // Summarize the removed items with their formatted total, highlighted
                var total = 0L
                for (track in list) {
                    // The total is the sum of each selected track's timestamp; for example, tracks
                    // of 1000 and 500 give 1500 for the formatter.
                    total += track.timestamp
                }
                val formatter = SizeFormatter
                val formattedValue = formatter.formatNumber(total)
                val formattedUnit = formatter.formatUnit(total)
                val builder = SpannableStringBuilder()
                val builder1 = builder.append(TextDecoder.decodeText(byteArrayOf(), 245))
                val s2 = TextBuildHelper.concatTwo(formattedValue, formattedUnit)
                val parseColor = Color.parseColor(ByteStringDecoder.StringDecoder.decode(byteArrayOf(), 2))
                val builder2 = SpannableStringBuilder()
                builder2.append(s2)
                // Flag 34 is Spanned.SPAN_EXCLUSIVE_INCLUSIVE, and the span colors the whole
                // amount from 0 to its length.
                builder2.setSpan(ForegroundColorSpan(parseColor), 0, builder2.length, 34)
                builder1.append(builder2)
                val summary = DragHolder.binding(gallery).summary
                // builder1 is the same object as builder, because append returns the builder
                // itself, so builder holds the prefix followed by the colored amount.
                summary.setText(builder)
            }
            gallery.updateSelectionState()
        }
    }
}
