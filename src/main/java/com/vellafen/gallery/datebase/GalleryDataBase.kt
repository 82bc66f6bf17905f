/*
 * Provides a Room database exposing RecycledDao, built only once, on the first read of the lazy
 * database, from the application context. The builder allows queries on the main thread and
 * rebuilds the tables, losing their data, when no migration fits the stored schema.
 */
package com.vellafen.gallery.datebase

import androidx.room.Room
import androidx.room.RoomDatabase
import app.core.text.codec.strings.StringDecoder
import app.framework.support.core.kit.global.baseAppComponent
import app.data.dao.RecycledDao
import shared.codec.ByteStringDecoder

abstract class GalleryDataBase : RoomDatabase() {

    abstract val dao: RecycledDao

    companion object {
        /**
         * Because of lazy, baseAppComponent is only asked for the application when the database is
         * first read, so it must be ready by then.
         */
        val database: Lazy<GalleryDataBase> = lazy {
            val applicationContext = baseAppComponent.application().applicationContext
            Room.databaseBuilder(
                applicationContext,
                GalleryDataBase::class.java,
                ByteStringDecoder.decode(byteArrayOf(), 113)
            )
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .build()
        }

        init {
            StringDecoder.decode(byteArrayOf(), 108)
        }
    }
}
