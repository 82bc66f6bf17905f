/*
 * Bundles a Track, a Context and an optional removal-status callback, with the Track exposed as
 * Any.
 */
package gallery.job.recycled

import android.content.Context
import app.model2.Track
import com.vellafen.gallery.bean.GalleryConstants

class CompletelyDeleter(
    task: Track,
    val context: Context,
    val listener: ((GalleryConstants.RemoveStatus) -> Unit)?,
) {
    val item: Any = task
}
