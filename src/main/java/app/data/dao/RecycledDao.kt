/*
 * Data access for recycled items: inserts return a Long, and reads come either as observed
 * LiveData or as an immediate list.
 */
package app.data.dao

import androidx.lifecycle.LiveData
import app.data.entity.RecycledItem

interface RecycledDao {
    fun insert(item: RecycledItem): Long

    fun getAllItems(): LiveData<List<RecycledItem>>

    fun getAllItemsNow(): List<RecycledItem>

    fun deleteById(id: Long)

    fun getItemsByPath(path: String): LiveData<List<RecycledItem>>
}
