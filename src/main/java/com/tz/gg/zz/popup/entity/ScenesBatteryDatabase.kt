/*
 * Declares the Room database that exposes CheckpointDao, with a companion that builds it and a
 * schema migration from version 1 to 2.
 */
package com.tz.gg.zz.popup.entity

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.library.model.CheckpointDao

abstract class ScenesBatteryDatabase : RoomDatabase() {
    companion object {
        private var instance: ScenesBatteryDatabase? = null
        /**
         * Opening a version-1 database runs these three statements in order, and Room then checks
         * the resulting schema against version 2.
         */
        val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 68))
                database.execSQL(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 22))
                database.execSQL(oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 94))
            }
        }

        init {
            oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 151)
        }

        /**
         * Builds a database object with a fixed file name and MIGRATION_1_2 registered, and each
         * call returns a newly built object.
         */
        fun getDatabase(context: Context): ScenesBatteryDatabase {
            return Room.databaseBuilder(
                context,
                ScenesBatteryDatabase::class.java,
                oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 41)
            ).addMigrations(MIGRATION_1_2).build()
        }
    }
    /**
     * Room generates the implementation of this accessor.
     */
    abstract fun checkpointDao(): CheckpointDao
}
