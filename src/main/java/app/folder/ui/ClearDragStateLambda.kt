/*
 * Sets the holder's gallery drag state to DELETE, writing only when it differs.
 */
package app.folder.ui

import app.ui.text.DragHolder

class ClearDragStateLambda(
    @JvmField val holder: DragHolder
) : Function0<Unit> {
    override fun invoke() {
        val drag = DragHolder.GalleryDrag.DELETE
        if (holder.galleryDrag != drag) {
            holder.galleryDrag = drag
        }
    }
}
