/*
 * Describes one media item by its location, its index and count, type, name, byte offset and
 * length, label, optional Track, priority and optional content Uri. Equality and hashing use all
 * eleven fields, so a difference in any one of them, including attachment or contentUri, makes two
 * instances unequal.
 */
package app.download.model

import android.net.Uri
import app.model2.Track
import app.text.decode.bytes.strings.ByteStringDecoder
import codec.strings.KeyedStringDecoder

class MediaSource(

    var url: String = "",

    var index: Int = 0,

    var count: Int = 0,

    var mimeType: String = "",

    var name: String = "",

    var offset: Long = 0,

    var length: Long = 0,

    var label: String = "",

    var attachment: Track? = null,

    var priority: Int = -1,

    var contentUri: Uri? = null

) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        return other is MediaSource &&
                url == other.url &&
                index == other.index &&
                count == other.count &&
                mimeType == other.mimeType &&
                name == other.name &&
                length == other.length &&
                offset == other.offset &&
                label == other.label &&
                attachment == other.attachment &&
                priority == other.priority &&
                contentUri == other.contentUri
    }

    override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result + index
        result = 31 * result + count
        result = 31 * result + mimeType.hashCode()
        result = 31 * result + name.hashCode()
        // Long fields go through hashCode(), which folds the high and low 32 bits into an Int,
        // since a Long cannot be added to the Int result directly.
        result = 31 * result + offset.hashCode()
        result = 31 * result + length.hashCode()
        result = 31 * result + label.hashCode()
        // A null attachment or contentUri adds 0, which keeps the hash consistent with equals
        // treating two nulls as equal.
        result = 31 * result + (attachment?.hashCode() ?: 0)
        result = 31 * result + priority
        result = 31 * result + (contentUri?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Builds the text from only seven fields: offset, attachment, priority and contentUri are
        // left out, so instances that differ only in those fields print the same.
        return ByteStringDecoder.decode(byteArrayOf(), 0xed) + url +
                ByteStringDecoder.decode(byteArrayOf(), 0xa1) + index +
                ByteStringDecoder.decode(byteArrayOf(), 0xb0) + count +
                KeyedStringDecoder.decode(byteArrayOf(), 0x4a) + mimeType +
                KeyedStringDecoder.decode(byteArrayOf(), 0xa9) + name +
                KeyedStringDecoder.decode(byteArrayOf(), 0x0d) + length +
                KeyedStringDecoder.decode(byteArrayOf(), 0xe3) + label
    }

}
