/*
 * Stores string values as UTF-8 files, one file per key, in a fixed subdirectory of the app's
 * files directory. get and put both resolve a key through getOrCreateEntry, which keeps up to 16
 * Entry objects in an LruCache and holds a lock on the cache while doing so. Each Entry's own
 * monitor guards its file, so a write in put and a read in read through the same Entry never
 * overlap.
 */
package com.tz.gg.zz.nfs

import android.content.Context
import android.util.LruCache
import app.cpu.data.KeyValueStore
import java.io.File
import java.io.IOException
import java.util.NoSuchElementException
import okio.buffer
import okio.sink
import okio.source

class FileDiskKv(context: Context) : KeyValueStore {

    private val context: Context = context.applicationContext

    /**
     * A simple cache that stores Entry objects
     */
    private val cache = LruCache<String, Entry>(16)

    override operator fun get(key: String): String {
        return try {
            getOrCreateEntry(key).read()
        } catch (e: Exception) {
            // Any failure, a missing file included, reaches the caller as NoSuchElementException,
            // and the original exception is dropped.
            throw NoSuchElementException(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 255))
        }
    }

    override fun put(key: String, value: String) {
        val entry = getOrCreateEntry(key)
        synchronized(entry) {
            if (!entry.fileLazy.exists()) entry.fileLazy.createNewFile()
            // okio's file sink replaces the file's previous contents rather than appending to
            // them.
            entry.fileLazy.sink().buffer().use { sink -> sink.writeUtf8(value) }
        }
    }

    private fun getOrCreateEntry(key: String): Entry {
        synchronized(cache) {
            var file: Entry? = cache[key]
            if (file == null) {
                val dir = File(
                    context.filesDir,
                    oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 22)
                )
                if (!dir.exists()) {
                    dir.mkdirs()
                }
                // A key evicted from the 16-slot cache gets a fresh Entry here on its next access.
                file = Entry(dir, key)
                cache.put(key, file)
            }
            return file
        }
    }

    private class Entry(val file: File, val key: String) {
        val fileLazy by lazy { File(file, key) }

        @Synchronized
        fun read(): String {
            if (!fileLazy.exists()) throw IOException(oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 210) + key + "]")
            // A file that exists but is empty reads as the empty string.
            if (fileLazy.length() > 0) {
                val text = fileLazy.source().buffer().use { it.readUtf8() }
                if (text.isNotEmpty()) return text
            }
            return ""
        }
    }
}
