/*
 * Wraps a RecycledDao: three LiveData queries are created once at construction, and insert and
 * delete forward single items to the dao.
 */
package app.gallery.viewmodel

import androidx.lifecycle.LiveData
import app.data.dao.RecycledDao
import app.data.entity.RecycledItem

class MediaStore2(val dao: RecycledDao) {
    val buckets: LiveData<List<RecycledItem>> = dao.getAllItems()
    val images: LiveData<List<RecycledItem>> = dao.getItemsByPath(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 157))
    val videos: LiveData<List<RecycledItem>> = dao.getItemsByPath(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 134))
    /**
     * True only when dao.insert returns a positive value.
     */
    fun insert(item: RecycledItem): Boolean = dao.insert(item) > 0
    fun delete(item: RecycledItem) {
        dao.deleteById(item.itemId)
    }
}
