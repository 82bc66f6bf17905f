package app.dao

import app.item.model.ItemDetail

/** Reads the app folder records (see [RecordDaoImpl]): by package, the defaults, by key. */
interface ItemResolver {
    fun resolveAll(ids: List<String>): List<ItemDetail>

    fun getDefaults(): List<ItemDetail>

    fun resolveBatch(keys: List<String>): List<ItemDetail>

    companion object {
        /** The records of [ItemDatabase]. */
        @JvmStatic
        fun getInstance(): ItemResolver = ItemDatabase.database.value.dao
    }
}
