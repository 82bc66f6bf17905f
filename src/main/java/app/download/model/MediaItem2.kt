/*
 * A media entry with value equality: equals and hashCode both cover all eight fields, so changing
 * any field of an item already held in a hash set or used as a map key changes where it hashes.
 */
package app.download.model

import android.graphics.drawable.Drawable
import app.text.decode.bytes.strings.ByteStringDecoder
import codec.strings.KeyedStringDecoder

class MediaItem2(

    var type: Int? = 1,

    var title: String = "",

    var subtitle: String = "",

    var icon: Drawable? = null,

    var size: Long = 0,

    var extras: KeyValue? = null,

    var sources: MutableList<MediaSource>? = null,

    var position: Int = -1

) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        return other is MediaItem2 &&
                type == other.type &&
                title == other.title &&
                subtitle == other.subtitle &&
                icon == other.icon &&
                size == other.size &&
                extras == other.extras &&
                sources == other.sources &&
                position == other.position
    }

    override fun hashCode(): Int {
        // A null type adds 0 just as type 0 does, so the two hash alike while equals still tells
        // them apart.
        var result = type ?: 0
        result = 31 * result + title.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + size.hashCode()
        result = 31 * result + (extras?.hashCode() ?: 0)
        result = 31 * result + (sources?.hashCode() ?: 0)
        result = 31 * result + position
        return result
    }

    override fun toString(): String {
        // Shows type, title, subtitle, size and the sources count (null for a null list), each
        // after a decoded label; icon, extras and position are left out.
        return KeyedStringDecoder.decode(byteArrayOf(), 0x66) + type +
                ByteStringDecoder.decode(byteArrayOf(), 0x24) + title +
                KeyedStringDecoder.decode(byteArrayOf(), 0x4d) + subtitle +
                KeyedStringDecoder.decode(byteArrayOf(), 0x4b) + size +
                ByteStringDecoder.decode(byteArrayOf(), 0xb9) + sources?.size
    }

}
