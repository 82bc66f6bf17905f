/*
 * Holds the display fields of one feed entry as mutable properties with defaults, and implements
 * Parcelable. The parcel carries only one int, so a round trip through CREATOR yields an item with
 * every field at its default.
 */
package app.feed.model

import android.os.Parcel
import android.os.Parcelable
import app.download.model.Consumer
import codec.ByteStringDecoder
import app.text.codec.StringDecoder

class DisplayItem : Parcelable {
    var type: Int = 0
    var label: String? = null
    var title: String? = null
    var subtitle: String? = null
    var owner: String? = null
    var category: String? = null
    var tags: List<String>? = null
    var note: String? = null
    var enabled: Boolean = false
    var placeholder: String = ByteStringDecoder.decode(byteArrayOf(), 34)

    var imageUrl: String? = null

    @Transient
    var viewEntries: Consumer<ViewSnapshot>? = null

    /**
     * Only type, label, title, owner, category, tags and note appear in the text, and null fields
     * print as "null".
     */
    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), 239) + type +
                StringDecoder.decode(byteArrayOf(), 55) + label +
                StringDecoder.decode(byteArrayOf(), 163) + title +
                ByteStringDecoder.decode(byteArrayOf(), 39) + owner +
                ByteStringDecoder.decode(byteArrayOf(), 244) + category +
                ByteStringDecoder.decode(byteArrayOf(), 68) + tags +
                ByteStringDecoder.decode(byteArrayOf(), 211) + note + ")"
    }

    override fun describeContents(): Int {
        return 0
    }

    // Only a marker value is written; none of the fields are parceled
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<DisplayItem> = object : Parcelable.Creator<DisplayItem> {
            override fun createFromParcel(source: Parcel): DisplayItem {
                // Consumes the single int that writeToParcel wrote, so the parcel position stays
                // in step for any data that follows.
                source.readInt()
                return DisplayItem()
            }

            override fun newArray(size: Int): Array<DisplayItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
