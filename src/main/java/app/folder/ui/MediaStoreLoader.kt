/*
 * Reads media rows through the application's content resolver and turns them into Track lists,
 * shared through one lazily created instance. queryItems takes its URI, projection and row parsing
 * from queryParams. queryItemsSafe uses sortParams with a fixed column list. Each method filters
 * by an id unless it is the Int.MIN_VALUE sentinel, logs any exception instead of throwing, and
 * returns whatever rows were collected.
 */
package app.folder.ui

import android.content.Context
import android.util.Log
import app.common.text.codec.impl.ByteStringDecoder
import app.media.images.MediaStoreHelper
import app.media.images.MediaStoreHelper2
import app.media.images.MediaStoreQuery
import app.media.images.VideoLookup
import app.model2.Track
import kotlin.LazyThreadSafetyMode
import oO0Oo0Oo.OooOO0o.o0oo0oo

class MediaStoreLoader {

    companion object {
        /**
         * LazyThreadSafetyMode.NONE does no locking, so a first access from several threads at
         * once may build more than one instance.
         */
        val instance: MediaStoreLoader by lazy(LazyThreadSafetyMode.NONE) {
            MediaStoreLoader()
        }

        init {
            o0oo0oo.oOo0o0O0(byteArrayOf(), 37)
        }
    }

    @JvmField
    var queryParams = MediaStoreHelper()

    @JvmField
    var sortParams = MediaStoreHelper2()

    @JvmField
    var filterHelper = MediaStoreQuery()

    @JvmField
    var uriHelper = VideoLookup()

    /**
     * Rows that readMediaItem cannot parse (null) are dropped, as are rows without a positive
     * timestamp.
     */
    fun queryItems(
        context: Context,
        folderId: String,
        offset: Int,
        limit: Int
    ): List<Track> {
        val items = mutableListOf<Track>()
        val contentUri = queryParams.getContentUri()
        val projection = queryParams.getProjection()
        val selection: String?
        val selectionArgs: Array<String>?
        // Int.MIN_VALUE as a string means no filter
        when {
            // For example, folderId "12" binds one selection argument, while "-2147483648" runs
            // the query with no selection.
            folderId != Int.MIN_VALUE.toString() -> {
                selection = o0oo0oo.oOo0o0O0(byteArrayOf(), 209)
                selectionArgs = arrayOf(folderId)
            }
            else -> {
                selection = null
                selectionArgs = null
            }
        }

        val sortOrder = ByteStringDecoder.decode(byteArrayOf(), 218)
        try {
            val cursor = context.applicationContext.contentResolver.query(
                contentUri,
                projection,
                selection,
                selectionArgs,
                sortOrder
            )
            // A null cursor skips reading, so the method returns an empty list.
            cursor?.run {
                while (cursor.moveToNext()) {
                    val item = queryParams.readMediaItem(context, cursor)
                    // Only items that are both primary and secondary URL kind are rejected; an
                    // item of one kind or neither passes if its timestamp is above zero.
                    if (item != null && (!item.isPrimaryUrlKind || !item.isSecondaryUrlKind) && item.timestamp > 0L) {
                        items.add(item)
                    }
                }
                cursor.close()
            }
        } catch (e: Exception) {
            // The items read before the exception are still returned, so a failure yields a
            // partial or empty list.
            Log.d(ByteStringDecoder.decode(byteArrayOf(), 57), o0oo0oo.oOo0o0O0(byteArrayOf(), 175) + e.message)
        }
        return items
    }

    /**
     * Unlike queryItems, this keeps only items that are primary or secondary URL kind, and use
     * closes the cursor even when reading throws.
     */
    fun queryItemsSafe(
        context: Context,
        bucketId: String,
        folderId: Int,
        sortOrder: Int
    ): List<Track> {
        val items = mutableListOf<Track>()

        val resolver = context.applicationContext.contentResolver
        val selection: String?
        val selectionArgs: Array<String>?
        // Int.MIN_VALUE as a string means no filter
        when {
            bucketId != Int.MIN_VALUE.toString() -> {
                selection = ByteStringDecoder.decode(byteArrayOf(), 123)
                selectionArgs = arrayOf(bucketId)
            }
            else -> {
                selection = null
                selectionArgs = null
            }
        }
        // Columns are requested in the order they are added, and the read code depends on this.
        val projection = mutableListOf<String>().apply {
            add(o0oo0oo.oOo0o0O0(byteArrayOf(), 160))
            add(ByteStringDecoder.decode(byteArrayOf(), 76))
            add(ByteStringDecoder.decode(byteArrayOf(), 237))
            add(ByteStringDecoder.decode(byteArrayOf(), 150))
            add(ByteStringDecoder.decode(byteArrayOf(), 237))
            add(ByteStringDecoder.decode(byteArrayOf(), 114))
            add(o0oo0oo.oOo0o0O0(byteArrayOf(), 21))
            add(ByteStringDecoder.decode(byteArrayOf(), 224))
            add(ByteStringDecoder.decode(byteArrayOf(), 130))
        }.toTypedArray()
        val sort = o0oo0oo.oOo0o0O0(byteArrayOf(), 15)
        val contentUri = sortParams.getContentUri()
        try {
            resolver.query(contentUri, projection, selection, selectionArgs,
                sort
            )
                ?.use {
                    // Reading starts at the first row and continues until moveToNext returns
                    // false.
                    it.moveToFirst()
                    do {
                        val item = sortParams.readVideo(context, it)
                        if ((item.isPrimaryUrlKind || item.isSecondaryUrlKind) && item.timestamp > 0L) {
                            items.add(item)
                        }
                    } while (it.moveToNext())
                    if (!it.isClosed) {
                        it.close()
                    }
                }
        } catch (e: Exception) {
            // Any exception, including one thrown partway through the rows, is logged with its
            // message, and the items gathered so far are returned.
            Log.d(ByteStringDecoder.decode(byteArrayOf(), 41), o0oo0oo.oOo0o0O0(byteArrayOf(), 184) + e.message)
        }
        return items
    }
}
