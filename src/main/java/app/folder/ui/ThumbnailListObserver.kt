package app.folder.ui

import androidx.lifecycle.Observer
import app.model2.Track
import app.ui.text.DragHolder

class ThumbnailListObserver<T : Any>(private val gallery: DragHolder) : Observer<List<Track>> {
    override fun onChanged(thumbnails: List<Track>) {
        gallery.thumbnails.clear()
        gallery.thumbnails.addAll(thumbnails)

        DragHolder.refresh(gallery)

        DragHolder.previewAdapter(gallery).submitList(gallery.thumbnails)
        DragHolder.thumbnailAdapter(gallery).submitList(gallery.thumbnails)

        DragHolder.previewAdapter(gallery).notifyDataSetChanged()
        DragHolder.thumbnailAdapter(gallery).notifyDataSetChanged()
    }
}
