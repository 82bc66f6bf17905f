package com.base.lib.core.data.store

import com.tencent.mmkv.MMKV

/** Counts kept by key, each with the time it was last saved (the app-alive work's daily count). */
object DownloadProgressListener {

    /** A saved count and when it was saved, in ms. */
    class Record(val count: Int, val timeMillis: Long)

    private val store: MMKV
        get() = MMKV.defaultMMKV()

    /** The count saved under [key], or null when none was saved. */
    fun getRecord(key: String): Record? {
        val time = store.decodeLong(key + "_time", 0L)
        if (time == 0L) return null
        return Record(store.decodeInt(key + "_count", 0), time)
    }

    /** Saves [count] under [key] with the current time. */
    fun saveCount(key: String, count: Int) {
        store.encode(key + "_count", count)
        store.encode(key + "_time", System.currentTimeMillis())
    }
}
