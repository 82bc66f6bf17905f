/*
 * Reads image rows from the platform MediaStore for one folder into Track objects, and copies a
 * file into the DCIM directory and registers it there. queryMediaItems builds its query from
 * getProjection and getContentUri, then passes each cursor row to readMediaItem, which turns it
 * into a Track or rejects it. registerMediaFile copies the file, inserts a row against the same
 * content URI, then asks the media scanner to scan the copy. The class holds no fields, so calls
 * share no state.
 */
package app.media.images

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import app.model2.Track
import app.storage4.FileUtils
import app.text.codec.strings.StringDecoder
import app.text.helper.TextBuildHelper
import codec.ByteStringDecoder
import java.io.File

class MediaStoreHelper {

    companion object {
        /**
         * Runs once, when the companion object is first initialized; the decoded value is not
         * kept.
         */
        init {
            StringDecoder.decode(byteArrayOf(), 174)
        }
    }

    /**
     * folderPath is the only selection argument; any exception during the query or row reading is
     * logged, and the items gathered so far are returned.
     */
    fun queryMediaItems(context: Context, folderPath: String, page: Int, pageSize: Int): MutableList<Track> {
        val mediaItems = mutableListOf<Track>()
        val contentResolver = context.contentResolver

        val selection = ByteStringDecoder.decode(byteArrayOf(), 50)
        val selectionArgs = arrayOf(folderPath)
        val sortOrder = ByteStringDecoder.decode(byteArrayOf(), 174)

        val projection = getProjection()
        val contentUri = getContentUri()

        try {
            contentResolver.query(contentUri, projection, selection, selectionArgs, sortOrder)?.use { cursor ->
                cursor.moveToFirst()
                // The do-while reads the row at the cursor before calling moveToNext, so the first
                // row is handled before any advance.
                do {
                    val mediaItem = readMediaItem(context, cursor)
                    // An item is kept unless both URL-kind flags are true. readMediaItem stores
                    // the size column in timestamp, so a row with size 0 fails the timestamp check
                    // and is dropped.
                    if (mediaItem != null && (!mediaItem.isPrimaryUrlKind || !mediaItem.isSecondaryUrlKind)) {
                        if(mediaItem.timestamp > 0L) mediaItems.add(mediaItem)
                    }
                } while (cursor.moveToNext())
                if (!cursor.isClosed) {
                    cursor.close()
                }
            }
        } catch (e: Exception) {
            Log.d(StringDecoder.decode(byteArrayOf(), 225), StringDecoder.decode(byteArrayOf(), 64) + e.message)
        }

        return mediaItems
    }

    /**
     * Twelve columns; readMediaItem finds each column by name through getColumnIndex, so the order
     * here does not matter to it.
     */
    fun getProjection(): Array<String> {
        return arrayOf(
            StringDecoder.decode(byteArrayOf(), 33),
            StringDecoder.decode(byteArrayOf(), 59),
            StringDecoder.decode(byteArrayOf(), 145),
            StringDecoder.decode(byteArrayOf(), 88),
            StringDecoder.decode(byteArrayOf(), 106),
            ByteStringDecoder.decode(byteArrayOf(), 177),
            StringDecoder.decode(byteArrayOf(), 163),
            ByteStringDecoder.decode(byteArrayOf(), 193),
            StringDecoder.decode(byteArrayOf(), 162),
            StringDecoder.decode(byteArrayOf(), 63),
            ByteStringDecoder.decode(byteArrayOf(), 103),
            ByteStringDecoder.decode(byteArrayOf(), 19)
        )
    }

    fun getContentUri(): Uri {
        // On Android 10 and later the URI is built for a named volume; earlier releases use the
        // fixed external images URI.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaStore.Images.Media.getContentUri(ByteStringDecoder.decode(byteArrayOf(), 176))
        } else {
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        }
    }

    fun readMediaItem(context: Context, cursor: Cursor): Track? {
        // Size and path are read first so that a row can be rejected before the remaining columns
        // are read.
        val size = cursor.getLong(cursor.getColumnIndex(ByteStringDecoder.decode(byteArrayOf(), 104)))
        val realPath = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(byteArrayOf(), 78)))

        // Validate file existence and properties
        if (realPath.isNullOrEmpty() || size < 0 || !TextBuildHelper.fileExists(realPath)) {
            return null
        }

        val id = cursor.getLong(cursor.getColumnIndex(ByteStringDecoder.decode(byteArrayOf(), 255)))
        val fileName = cursor.getString(cursor.getColumnIndex(ByteStringDecoder.decode(byteArrayOf(), 87)))
        val mimeType = cursor.getString(cursor.getColumnIndex(ByteStringDecoder.decode(byteArrayOf(), 187)))
        val artist = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(byteArrayOf(), 153)))
        val album = cursor.getString(cursor.getColumnIndex(ByteStringDecoder.decode(byteArrayOf(), 188)))
        val timestamp = cursor.getLong(cursor.getColumnIndex(ByteStringDecoder.decode(byteArrayOf(), 165)))
        val width = cursor.getLong(cursor.getColumnIndex(ByteStringDecoder.decode(byteArrayOf(), 76)))
        val height = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode(byteArrayOf(), 193)))

        // An image with zero width or zero height is rejected even when its file exists.
        if (width == 0L || height == 0L) {
            return null
        }

        // The time column is scaled by 1000, so a value of 2 becomes a duration of 2000. The size
        // goes into timestamp, the MIME type into genre and the file name into title.
        return Track(
            id = id,
            title = fileName,
            url = realPath,
            duration = timestamp * 1000,
            album = album,
            timestamp = size,
            genre = mimeType,
            artist = artist
        )
    }

    fun registerMediaFile(context: Context, filePath: String): Boolean {
        val contentResolver = context.contentResolver

        val destinationFolder = FileUtils.getDcimDirPath()
        val displayName = FileUtils.getFileName(filePath)
        val targetFile = File(destinationFolder + StringDecoder.decode(byteArrayOf(), 85) + displayName)
        val destinationFileName = targetFile.absolutePath
        // The copy happens before the values are built, so that targetFile.length() reports the
        // size of the copied file.
        FileUtils.copyFile(filePath, destinationFileName)

        // One reading of the clock fills all three time fields, so they hold the same value.
        val timestamp = System.currentTimeMillis()

        val contentValues = ContentValues().apply {
            put(ByteStringDecoder.decode(byteArrayOf(), 55), targetFile.name)
            put(StringDecoder.decode(byteArrayOf(), 101), targetFile.name)
            put(StringDecoder.decode(byteArrayOf(), 156), StringDecoder.decode(byteArrayOf(), 85))
            put(StringDecoder.decode(byteArrayOf(), 99), timestamp)
            put(StringDecoder.decode(byteArrayOf(), 164), timestamp)
            put(ByteStringDecoder.decode(byteArrayOf(), 168), timestamp)
            put(StringDecoder.decode(byteArrayOf(), 129), 0)
            put(StringDecoder.decode(byteArrayOf(), 202), targetFile.absolutePath)
            put(ByteStringDecoder.decode(byteArrayOf(), 64), targetFile.length())
        }

        // The URI returned by insert is not used. The scan callback ignores both of its arguments.
        contentResolver.insert(getContentUri(), contentValues)

        // Trigger media scanner
        MediaScannerConnection.scanFile(context, arrayOf(targetFile.path), emptyArray<String>()) { _, _ -> }

        // Returns true once these steps have run, whatever insert returned.
        return true
    }
}
