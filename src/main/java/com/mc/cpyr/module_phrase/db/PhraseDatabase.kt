/*
 * Builds the phrase Room database lazily with double-checked locking: getInstance returns the
 * cached instance, otherwise locks the companion, checks again, builds from the application
 * context under a name from a decoder call, and stores it.
 */
package com.mc.cpyr.module_phrase.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.cache.dao.PhraseSource

/** The idiom game's Room database (its implementation is [PhraseDatabase_Impl]); one instance per process. */
abstract class PhraseDatabase : RoomDatabase() {

    abstract fun getCachedPageDao(): PhraseSource

    companion object {
        /**
         * Volatile so a thread reading outside the lock sees a fully built instance.
         */
        @Volatile
        private var instance: PhraseDatabase? = null

        fun getInstance(context: Context): PhraseDatabase = instance ?: synchronized(this) {
            instance ?: Room.databaseBuilder(
                context.applicationContext,
                PhraseDatabase::class.java,
                oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 92)
            ).build().also { instance = it }
        }
    }
}
