/*
 * Copies a video into the DCIM directory, adds a row for the copy to the media content provider,
 * and asks the media scanner to index it. It also maps a media cursor row into a Track.
 * insertVideo relies on getContentUri to pick the video collection for the running API level, and
 * it passes EmptyScanListener as the scan callback. readVideo stands apart: it reads the row the
 * cursor currently points at, so the caller must move the cursor to a row first.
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
import app.text.codec.ByteStringDecoder
import codec.strings.StringDecoder
import java.io.File

open class MediaStoreHelper2 {
    
    companion object {
        /**
         * Computed once, when the companion object is initialized. The log call in insertVideo
         * decodes its own tag instead of using this value.
         */
        val TAG = StringDecoder.decode(ByteArray(0), 157)
    }
    
    /**
     * On API 29 (Q) and above, the video collection is looked up by a volume name. Older releases
     * use the fixed external-content URI.
     */
    fun getContentUri(): Uri {
        val uri: Uri
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            uri = MediaStore.Video.Media.getContentUri(ByteStringDecoder.decode(ByteArray(0), 246))
        } else {
            uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        }
        return uri
    }
    
    open fun insertVideo(context: Context, fileName: String): Boolean {
        val contentResolver = context.getContentResolver()
        // The destination is the DCIM path, then a decoded segment, then the source's file name.
        // Copying the same source twice therefore targets the same path.
        val destFile = File(
            FileUtils.getDcimDirPath() +
                    ByteStringDecoder.decode(ByteArray(0), 137) +
                    FileUtils.getFileName(fileName)
        )
        
        val destFilePath = destFile.getAbsolutePath()
        // The copy must finish before the values are built, because the size stored below is read
        // from destFile.
        FileUtils.copyFile(fileName, destFilePath)
        
        // One timestamp is shared by three columns, so all three hold exactly the same value.
        val timestamp = System.currentTimeMillis()
        
        val values = ContentValues()
        values.put(
            ByteStringDecoder.decode(ByteArray(0), 185),
            destFile.getName()
        )
        values.put(
            ByteStringDecoder.decode(ByteArray(0), 191),
            destFile.getName()
        )
        values.put(
            ByteStringDecoder.decode(ByteArray(0), 185),
            StringDecoder.decode(ByteArray(0), 203)
        )
        values.put(
            StringDecoder.decode(ByteArray(0), 23),
            timestamp
        )
        values.put(
            ByteStringDecoder.decode(ByteArray(0), 145),
            timestamp
        )
        values.put(
            StringDecoder.decode(ByteArray(0), 113),
            timestamp
        )
        values.put(
            StringDecoder.decode(ByteArray(0), 238),
            destFile.getAbsolutePath()
        )
        // File.length() returns 0 if the copy did not create the destination file.
        values.put(
            StringDecoder.decode(ByteArray(0), 56),
            destFile.length()
        )
        
        // insert returns null if the provider rejects the row. Here the result is only logged.
        val insertUri = contentResolver.insert(getContentUri(), values)
        
        Log.d(
            ByteStringDecoder.decode(ByteArray(0), 199),
            StringDecoder.decode(ByteArray(0), 179) + insertUri
        )
        
        // Scanning the copied path lets the media scanner index the file. The listener does
        // nothing when the scan completes.
        MediaScannerConnection.scanFile(
            context,
            arrayOf(destFile.getPath()),
            emptyArray<String>(),
            EmptyScanListener
        )
        
        return true
    }
    
    /**
     * Each column is found by name, so every column listed here must be in the cursor's
     * projection.
     */
    open fun readVideo(context: Context, data: Cursor): Track {
        val idIdx = data.getColumnIndex(StringDecoder.decode(ByteArray(0), 18))
        val videoId = data.getLong(idIdx)
        val nameIdx = data.getColumnIndex(StringDecoder.decode(ByteArray(0), 41))
        val videoName = data.getString(nameIdx)
        val albumIdx = data.getColumnIndex(StringDecoder.decode(ByteArray(0), 190))
        val videoAlbum = data.getString(albumIdx)
        val authorIdx = data.getColumnIndex(ByteStringDecoder.decode(ByteArray(0), 132))
        val videoAuthor = data.getString(authorIdx)
        val labelIdx = data.getColumnIndex(ByteStringDecoder.decode(ByteArray(0), 196))
        val videoLabel = data.getString(labelIdx)
        val pathIdx = data.getColumnIndex(StringDecoder.decode(ByteArray(0), 114))
        val videoPath = data.getString(pathIdx)
        val durIdx = data.getColumnIndex(ByteStringDecoder.decode(ByteArray(0), 54))
        val videoDuration = data.getLong(durIdx)
        val sizeIdx = data.getColumnIndex(ByteStringDecoder.decode(ByteArray(0), 215))
        val videoSize = data.getLong(sizeIdx)
        
        // The argument order differs from the read order: duration comes before path, and size
        // before author and label, to fit Track's constructor.
        return Track(
            videoId,
            videoName,
            videoAlbum,
            videoDuration,
            videoPath,
            videoSize,
            videoAuthor,
            videoLabel
        )
    }

    /**
     * A stateless singleton, so every scan reuses one listener that ignores completion.
     */
    object EmptyScanListener : MediaScannerConnection.OnScanCompletedListener {
        override fun onScanCompleted(filePath: String?, fileUri: Uri?) {}
    }
}
