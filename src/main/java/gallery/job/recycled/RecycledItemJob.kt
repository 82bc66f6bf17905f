/*
 * Restores the one recycled entry held in the wrapper. If hasValidPath holds, its path is
 * registered as a media file. Otherwise, if originalPath starts with a fixed prefix, it is
 * inserted as a video. Either branch then deletes the entry's database row.
 */
package gallery.job.recycled

import com.app.base.context.AppHolder
import app.data.entity.RecycledItem
import gallery.job.Job
import app.media.images.MediaStoreHelper
import app.media.images.MediaStoreHelper2
import app.gallery.viewmodel.MediaStore2
import com.core.text.codec.StringDecoder
import com.vellafen.gallery.datebase.GalleryDataBase

class RecycledItemJob(var holder: Job.Wrapper):Job {
    override fun doJob(): Boolean {
        // A value that is not a RecycledItem is ignored.
        when(val holderValue = holder.value){
            is RecycledItem ->{
                if (holderValue.hasValidPath()) {
                    MediaStoreHelper().registerMediaFile(AppHolder.AppContext, holderValue.path!!)
                    MediaStore2(GalleryDataBase.database.value.dao).delete(holderValue)
                }else if (holderValue.originalPath?.startsWith(StringDecoder.decode(byteArrayOf(), 239))==true){
                    MediaStoreHelper2().insertVideo(AppHolder.AppContext,holderValue.path!!)
                    MediaStore2(GalleryDataBase.database.value.dao).delete(holderValue)
                }
            }
        }
        // True is returned whichever branch ran, including when nothing was done.
        return true
    }
}
