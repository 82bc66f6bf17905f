/*
 * While the drag source is THUMBNAIL, scales each scroll delta on the watched list by the shared
 * factor and applies it to the thumbnail list in whole pixels. On idle, it reselects the stored
 * selected index.
 */
package app.folder.ui

import androidx.recyclerview.widget.RecyclerView
import app.ui.text.DragHolder
import kotlin.jvm.internal.Ref

class ThumbnailScrollSync(private val gallery: DragHolder,
                          private val scaleRef: Ref.FloatRef,
                          private val offsetRef: Ref.FloatRef
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        when(newState) {
            RecyclerView.SCROLL_STATE_DRAGGING -> gallery.galleryDrag = DragHolder.GalleryDrag.THUMBNAIL
            RecyclerView.SCROLL_STATE_IDLE -> {
                if (gallery.galleryDrag == DragHolder.GalleryDrag.THUMBNAIL) {
                    val item = DragHolder.stateOf(gallery).selectedIndex
                    DragHolder.selectPosition(gallery, item)
                }
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        if (gallery.galleryDrag == DragHolder.GalleryDrag.THUMBNAIL) {
            // Scale the distance, scroll by whole pixels and keep the fraction for the next call.
            offsetRef.element += dx * scaleRef.element
            val remainder = offsetRef.element.toInt()
            offsetRef.element -= remainder
            DragHolder.binding(gallery).thumbnailList.scrollBy(remainder, 0)
        }
    }
}
