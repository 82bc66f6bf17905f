package app.folder.ui

import app.model2.Track
import app.storage4.ScopeHelper
import app.ui.text.DragHolder
import com.vellafen.gallery.bean.GalleryConstants.RemoveStatus

class RemoveStatusHandler(
    private val gallery: DragHolder,
    private val item: Track
) : (RemoveStatus) -> Unit {
    override fun invoke(it: RemoveStatus) {
        when(it) {
            RemoveStatus.Success -> if (gallery.thumbnails.contains(item)) {
                ScopeHelper.launch(RemoveTrackTask(gallery, item, null))
            }
            RemoveStatus.Fail -> gallery.updateAction = ToastUtils(this)
        }
    }
}
