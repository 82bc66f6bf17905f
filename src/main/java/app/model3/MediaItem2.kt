/*
 * Holds one media entry's details and reads related values on demand: the size of its file on disk
 * and a saved value looked up by name in local storage.
 */
package app.model3

import android.graphics.drawable.Drawable
import android.text.TextUtils
import app.holder.AppContext
import text.decoder.ByteStringDecoder

import java.io.File
import java.util.UUID

data class MediaItem2 constructor(
    val name: String,
    val url: String,
    val icon: Drawable,
    val mimeType: String,
    val size: Long,
    val progress: Long,
    val timestamp: Long,
    val filePath: String,
    val selected: Boolean,
    val description: String?
) {
    init {
        // Parses a fixed UUID string; the result is not kept
        UUID.fromString(ByteStringDecoder.decode(ByteArray(0), 13))
    }

    /**
     * Joins the fields with line breaks and leaves name out.
     */
    override fun toString(): String {
        return """$url
$icon
$mimeType
$size
$progress
$timestamp
$filePath$selected
$description"""
    }

    /**
     * An empty or null-free empty path gives 0 without touching the disk; File.length() also
     * returns 0 for a missing file.
     */
    fun fileSize(): Long {
        return if (TextUtils.isEmpty(filePath)) {
            0L
        } else File(filePath).length()
    }

    /**
     * Uses the app-wide context and the item name as the key, so items with the same name get the
     * same result.
     */
    fun findSaved(): Long? {
        return LocalStore.lookup(
            AppContext.getContext(),
            name
        )
    }

}
