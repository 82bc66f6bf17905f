/*
 * Moves the gallery selection to a tapped thumbnail and records a screen event, but only when the
 * tap changes the selected position.
 */
package app.folder.ui

import android.view.View
import app.cache.debug.EventDispatcher
import app.ui.base.MenuCallbacks.ItemClickListener
import app.model2.Track
import app.ui.text.DragHolder
import support.strings.StringDecoder

class ThumbnailClickListener(private val gallery: DragHolder) : ItemClickListener<Track> {
    override fun onItemClick(itemView: View, position: Int, data: Track) {
        data as Track

        val last = DragHolder.stateOf(gallery).selectedIndex
        // Tapping the already selected thumbnail does nothing.
        if (last != position) {
            EventDispatcher.trackScreen(StringDecoder.decode(byteArrayOf(),95))
            DragHolder.selectPosition(gallery, position)
        }
    }
}
