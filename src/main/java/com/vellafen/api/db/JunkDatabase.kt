/*
 * Opens a SQLite file of junk rules through one helper created lazily from the application context
 * on first access, and reads the row count stored for a table name. UserDao runs the lookup over
 * the helper's readable database, and TableCount carries the result, with a null count when the
 * column holds null.
 */
package com.vellafen.api.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import app.base.core.baseAppComponent

/** The junk-rule database: how many rows each rule table holds. */
class JunkDatabase private constructor(context: Context) : SQLiteOpenHelper(context, NAME, null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS $TABLE (name TEXT PRIMARY KEY, count INTEGER)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    fun UserDao(): UserDao = UserDao(this)

    companion object {
        const val NAME = "junk.db"
        const val TABLE = "table_count"

        @JvmStatic
        val instance: JunkDatabase by lazy { JunkDatabase(baseAppComponent.application()) }
    }
}

/** Row counts by table name. */
class UserDao(private val helper: SQLiteOpenHelper) {
    /**
     * The name is bound as a query argument; the result is null when no row matches, and use
     * closes the cursor either way.
     */
    fun get(name: String): TableCount? =
        helper.readableDatabase.rawQuery(
            "SELECT name, count FROM ${JunkDatabase.TABLE} WHERE name = ?", arrayOf(name)
        ).use { c ->
            if (c.moveToFirst()) TableCount(c.getString(0), if (c.isNull(1)) null else c.getInt(1)) else null
        }
}

data class TableCount(val name: String, val count: Int?)
