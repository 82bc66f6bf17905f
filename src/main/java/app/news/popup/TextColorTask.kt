/*
 * An extension on TabsProvider that reads the app held in appRef and passes its package name to
 * SizeFormatter.delete. It then clears appRef, formats the resulting size and writes it into the
 * current dialog's labels, with the size highlighted in the neutral one.
 */
package app.news.popup

import android.graphics.Color
import app.news.popup.TabsProvider as ViewHolder
import app.text.codec.bytes.decode.ByteStringDecoder
import app.text.helper.TextBuildHelper
import app.util.format.size.storage.helpers.SizeFormatter
import app.util.format.size.storage.helpers.highlight
import common.text.StringDecoder

// Deletes the pending item and shows the freed size in the settings dialog.
fun ViewHolder.frozenAppsInfo() {
    with(StringBuilder()) {
        // The value is installedAt when delete returns true, otherwise 0, and it is also 0 when
        // appRef is empty.
        val availableColor = appRef.get()?.let { s ->
            var i = 0L
            if (SizeFormatter.delete(s.packageName)) {
                i += s.installedAt
            }
            i
        } ?: 0L
        // Because appRef is cleared, a second call finds null and shows a size of 0.
        appRef.set(null)

        val formattedDuration = SizeFormatter.format(availableColor)

        TextBuildHelper.appendDecoded(
            byteArrayOf(), 0x32, this, formattedDuration
        )

        // This reuses the same builder that appendDecoded just wrote the formatted size into.
        val freeFrom = TextBuildHelper.buildDecoded(
            byteArrayOf(), 0x87, this
        )

        currentItem().negativeLabel = StringDecoder.decode(byteArrayOf(), 154)
        currentItem().neutralLabel = freeFrom
            .highlight(
                formattedDuration,
                colorCode = Color.parseColor(ByteStringDecoder.decode(byteArrayOf(), 35))
            )
    }
}
