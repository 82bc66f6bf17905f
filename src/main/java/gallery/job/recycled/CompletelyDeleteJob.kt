/*
 * Removes a recycled item for good by deleting the file at its path on a background IO coroutine.
 * Its database record is dropped only after that file deletion succeeds.
 */
package gallery.job.recycled

import app.data.entity.RecycledItem
import gallery.job.Job
import app.gallery.viewmodel.MediaStore2
import com.vellafen.gallery.datebase.GalleryDataBase
import app.storage4.StorageFiles as MediaStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import strings.decode.StringDecoder

class CompletelyDeleteJob(
    private val item: Job.Wrapper,
) : Job {

    override fun doJob(): Boolean {
        val item = item.value
        // doJob returns true at once, without waiting for the background deletion or reporting its
        // outcome; values that are not a RecycledItem do nothing.
        val result = true
        if (item is RecycledItem) {
            GlobalScope.launch(Dispatchers.IO) {
                if (MediaStore.delete(item.path)) {
                    MediaStore2(GalleryDataBase.database.value.dao).delete(item)
                }
            }
        }
        return result
    }

    companion object {
        init {
            // Runs the string decoder once when the class is loaded.
            StringDecoder.decode(byteArrayOf(), 226)
        }
    }
}
