/*
 * Builds a Record from one row of an image cursor, copying three column values into it. It then
 * runs a second MediaStore query over external images, passing the row's path as the selection
 * argument, and stores that query's row count on the record. The projection getter decodes its
 * four column names afresh on each read. The caller owns the input cursor, must position it on a
 * row first, and gets it back still open.
 */
package app.media.images

import android.content.Context
import android.database.Cursor
import android.provider.MediaStore
import app.model2.Record
import app.text.codec.ByteStringDecoder
import app.text.helper.TextBuildHelper
import strings.codec.StringDecoder

class MediaStoreQuery {
    // Columns requested from MediaStore when counting matching images.
    val projection: Array<String>
        get() {
            val arr = ArrayList<String>()
            arr.add(StringDecoder.decode(byteArrayOf(), 122))
            arr.add(ByteStringDecoder.decode(byteArrayOf(), 197))
            arr.add(StringDecoder.decode(byteArrayOf(), 172))
            arr.add(StringDecoder.decode(byteArrayOf(), 146))
            return arr.toTypedArray()
        }

    /**
     * Column names are decoded on every call. If a name is absent from the cursor, getColumnIndex
     * returns -1 and getString throws.
     */
    fun readImage(ctx: Context, cursor: Cursor): Record {
        val r = Record()
        val _data = ByteStringDecoder.decode(byteArrayOf(), 242)
        val path = cursor.getString(cursor.getColumnIndex(_data))
        val name = ByteStringDecoder.decode(byteArrayOf(), 127)
        val sn = StringDecoder.decode(byteArrayOf(), 126)
        val display_name = cursor.getString(cursor.getColumnIndex(name))
        val mime_type = ByteStringDecoder.decode(byteArrayOf(), 35)
        val mimeType = cursor.getString(cursor.getColumnIndex(mime_type))
        r.name = path
        r.label = display_name
        r.type = mimeType
        val contentResolver = ctx.contentResolver
        val externalContentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val contentValues = projection
        // The selection text starts from the decoded sn, and more decoded text is appended to it
        // at the query call; path is passed as its only selection argument.
        val builder = TextBuildHelper.newBuilderWith(sn)
        // Counts the external images matching this record's path.
        val query = contentResolver.query(
            externalContentUri,
            contentValues,
            TextBuildHelper.appendDecodedToString(byteArrayOf(), 49, builder),
            arrayOf(path),
            null
        )
        // If query returns null, this block is skipped and r.count is not set here.
        query?.use { cursor2 ->
            val count = cursor2.count
            r.count = count
            if (!cursor2.isClosed) {
                cursor2.close()
            }
        }
        return r
    }
}
