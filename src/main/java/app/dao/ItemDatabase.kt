package app.dao

import androidx.room.Room
import androidx.room.RoomDatabase
import app.core.AppComponentHolder

/**
 * The database of the app folder records that [RecordDaoImpl] reads. Its file and table names are hidden in the
 * dao's queries, so it is held in memory here and starts with no records.
 */
abstract class ItemDatabase : RoomDatabase() {

    abstract val dao: ItemResolver

    companion object {
        val database: Lazy<ItemDatabase> = lazy {
            Room.inMemoryDatabaseBuilder(AppComponentHolder.baseAppComponent.context(), ItemDatabase::class.java)
                .allowMainThreadQueries()
                .build()
        }
    }
}
