/*
 * Builds a Record from a cursor row, then counts how many videos in the external video collection
 * match that row's name. findVideo reads three string columns and assigns a fixed decoded path. It
 * then runs a second query using getProjection's columns and a selection built from a decoded
 * prefix, with the name as the only argument. The record's count is the number of rows that query
 * returns.
 */
package app.media.images

import android.content.Context
import android.database.Cursor
import android.provider.MediaStore
import app.model2.Record
import app.text.codec.ByteStringDecoder
import app.text.helper.TextBuildHelper
import codec.strings.StringDecoder
import java.util.ArrayList

class VideoLookup {
    
    /**
     * These columns form the projection for the lookup query in findVideo. Only that query's row
     * count is used.
     */
    fun getProjection(): Array<String> {
        val columns = ArrayList<String>()
        
        columns.add(ByteStringDecoder.decode(ByteArray(0), 65))
        columns.add(StringDecoder.decode(ByteArray(0), 66))
        columns.add(ByteStringDecoder.decode(ByteArray(0), 37))
        
        return columns.toTypedArray()
    }
    
    fun findVideo(context: Context, cursor: Cursor): Record {
        val entry = Record()
        
        val nameIdx = cursor.getColumnIndex(StringDecoder.decode(ByteArray(0), 87))
        val videoName = cursor.getString(nameIdx)
        val labelIdx = cursor.getColumnIndex(StringDecoder.decode(ByteArray(0), 239))
        val videoLabel = cursor.getString(labelIdx)
        // Although it is named tableName, this value starts the selection clause for the lookup
        // query below.
        val tableName = ByteStringDecoder.decode(ByteArray(0), 54)
        val typeIdx = cursor.getColumnIndex(ByteStringDecoder.decode(ByteArray(0), 103))
        val videoType = cursor.getString(typeIdx)
        
        entry.name = videoName
        entry.label = videoLabel
        entry.type = videoType
        // The path is a fixed decoded value, not read from the cursor.
        val videoPath = StringDecoder.decode(ByteArray(0), 162)
        entry.path = videoPath
        
        val contentResolver = context.getContentResolver()
        
        val extGalleryUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        // The sort order is null, which leaves ordering to the provider. Ordering does not change
        // the count.
        val imageCursor = contentResolver.query(
            extGalleryUri,
            getProjection(),
            TextBuildHelper.appendDecodedOnly(ByteArray(0), 149, TextBuildHelper.newBuilderWith(tableName)),
            arrayOf(videoName),
            null
        )
        
        // If query returns null, count keeps whatever default Record gives it.
        if (imageCursor != null) {
            imageCursor.use { cursor ->
                // Number of matching videos
                entry.count = cursor.count

                if (!cursor.isClosed) {
                    cursor.close()
                }
            }
        }
        
        return entry
    }
}
