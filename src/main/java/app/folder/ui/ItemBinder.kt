/*
 * Handles a click on a Record by copying its label, a chosen subtitle and its name into the
 * owner's host, then calling refresh() so the host redraws with all three.
 */
package app.folder.ui

import android.view.View
import app.ui.base.MenuCallbacks
import app.model2.Record
import app.text.codec.bytes.core.TextDecoder
import decoder.ByteStringDecoder
import app.ui.text.DragHolder

class ItemBinder(val owner: PageListObserver<*>) : MenuCallbacks.ItemClickListener<Record> {
    override fun onItemClick(view: View, i: Int, data: Record) {
        val record = data as Record
        val gallery: DragHolder = owner.host
        val label = record.label
        gallery.title = label
        val subtitle: String
        // Subtitle precedence: a path starting with the decoded prefix wins, then any path that
        // hasPath() reports, and otherwise the fallback string.
        if (record.path.startsWith(ByteStringDecoder.StringDecoder.decode(byteArrayOf(), 201))) {
            subtitle = TextDecoder.decodeText(byteArrayOf(), 129)
        } else if (record.hasPath()) {
            subtitle = ByteStringDecoder.StringDecoder.decode(byteArrayOf(), 2)
        } else {
            subtitle = TextDecoder.decodeText(byteArrayOf(), 90)
        }
        gallery.subtitle = subtitle
        val name = record.name
        gallery.header = name
        gallery.refresh()
    }
}
