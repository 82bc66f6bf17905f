package app.common.lib.storage.cache.store

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import app.base.core.baseAppComponent

/** The app's JSON cache: one row of text per key, with the time it was saved. */
class CacheDatabase private constructor(context: Context) : SQLiteOpenHelper(context, NAME, null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS $TABLE (key TEXT PRIMARY KEY, json TEXT NOT NULL, time INTEGER NOT NULL)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    /** The row saved under [key], or null when there is none. */
    fun getCache(key: String): Cache? =
        readableDatabase.rawQuery("SELECT key, json, time FROM $TABLE WHERE key = ?", arrayOf(key)).use { c ->
            if (c.moveToFirst()) Cache(c.getString(0), c.getString(1), c.getLong(2)) else null
        }

    /** Saves [json] under [key], stamped with the current time, in place of what the key held. */
    fun save(key: String, json: String) {
        val values = ContentValues().apply {
            put("key", key)
            put("json", json)
            put("time", System.currentTimeMillis())
        }
        writableDatabase.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }

    class Cache(val key: String, val json: String, val time: Long)

    companion object {
        const val NAME = "cache.db"
        const val TABLE = "cache"

        private val instance: CacheDatabase by lazy { CacheDatabase(baseAppComponent.application()) }

        @JvmStatic
        fun instance(): CacheDatabase = instance
    }
}
