/*
 * Replaces the holder's thumbnails with each emitted list, refreshes the holder and pushes that
 * list to both adapters.
 */
package app.folder.ui

import androidx.lifecycle.Observer
import app.model2.Track
import app.ui.text.DragHolder

class ThumbnailListObserver<T : Any>(private val gallery: DragHolder) : Observer<List<Track>> {
    override fun onChanged(thumbnails: List<Track>) {
        gallery.thumbnails.clear()
        gallery.thumbnails.addAll(thumbnails)

        DragHolder.refresh(gallery)

        DragHolder.pagerAdapter(gallery).submitList(gallery.thumbnails)
        DragHolder.thumbAdapter(gallery).submitList(gallery.thumbnails)

        // Both adapters are given the same list object each time, and the full notify redraws them
        // whatever submitList does.
        DragHolder.pagerAdapter(gallery).notifyDataSetChanged()
        DragHolder.thumbAdapter(gallery).notifyDataSetChanged()
    }
}
