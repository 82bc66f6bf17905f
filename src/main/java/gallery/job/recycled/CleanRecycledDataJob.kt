/*
 * Permanently removes recycled items for which DateUtils.daysSince(expiresAt) exceeds 7. Each such
 * item loses both its file and its database row. The work runs on an IO coroutine, and if at least
 * one item was removed, an event carrying the removed count is then dispatched.
 */
package gallery.job.recycled

import android.util.Log
import gallery.job.Job
import app.util.DateUtils
import app.gallery.viewmodel.MediaStore2
import app.storage4.StorageFiles as FileHelper
import app.text.helper.TextBuildHelper
import app.cache.debug.EventDispatcher
import com.core.text.codec.StringDecoder
import com.vellafen.gallery.datebase.GalleryDataBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import oO0Oo0Oo.OooOO0o.o0oo0oo

class CleanRecycledDataJob : Job {
    override fun doJob(): Boolean {

        val dataBase = GalleryDataBase.database.value.dao
        val mediaStore2 = MediaStore2(dataBase)

        // launch returns at once, so doJob returns true before any cleanup has run, and the result
        // never reflects it.
        GlobalScope.launch(Dispatchers.IO) {
            // Loads every recycled item in one query; an empty result skips the loop and sends no
            // event.
            val s = mediaStore2.dao.getAllItemsNow()
            var count: Int = 0
            Log.d(o0oo0oo.oOo0o0O0(byteArrayOf(), 202), StringDecoder.decode(byteArrayOf(), 83) + s.size)
            for (i in s) {
                // items older than 7 days are removed for good
                if (DateUtils.daysSince(i.expiresAt) > 7) {
                    Log.d(StringDecoder.decode(byteArrayOf(), 3), StringDecoder.decode(byteArrayOf(), 253) + i.path)
                    // The count is raised before the file and row are deleted, so it counts
                    // matched items, not confirmed deletions.
                    count++
                    FileHelper.delete(i.path)
                    mediaStore2.delete(i)
                }
            }

            // For example, with 3 expired items countText is "3", which is passed to createParams
            // and also stored under a second key.
            if (count > 0) {
                val countText = count.toString()
                val params = TextBuildHelper.createParams(byteArrayOf(), 49, countText)
                params.put(StringDecoder.decode(byteArrayOf(), 88), countText)
                TextBuildHelper.dispatchAndClear(byteArrayOf(), 122, EventDispatcher, params)
            }
        }
        return true
    }
}
