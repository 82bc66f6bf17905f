/*
 * Acts on the result of a remove request for one track: when it is removed, a removal task runs
 * only if the track is still listed; a permission rejection stores a refresh action wrapping this
 * handler.
 */
package app.folder.ui

import app.model2.Track
import app.storage4.ScopeHelper
import app.ui.text.DragHolder
import com.vellafen.gallery.bean.GalleryConstants.RemoveStatus

class RemoveStatusHandler(
    val gallery: DragHolder,
    val item: Track
) : (RemoveStatus) -> Unit {
    override fun invoke(it: RemoveStatus) {
        when(it) {
            RemoveStatus.REMOVED -> if (gallery.thumbnails.contains(item)) {
                ScopeHelper.launch(RemoveTrackTask(gallery, item, null))
            }
            RemoveStatus.REJECT_BY_PERMISSION -> gallery.updateAction = RefreshAction(this)
            else -> Unit
        }
    }
}
