/*
 * Holds one recycled entry and lets it pass between Android components as a Parcelable. Each field
 * is written to the parcel in a fixed order, and CREATOR reads the fields back in that same order.
 * Equality depends only on itemId, so two entries with the same id compare equal even if their
 * paths or times differ.
 */
package app.data.entity

import android.os.Parcel
import android.os.Parcelable
import app.text.helper.TextBuildHelper
import app.text.decode.core.helper.StringDecoder

class RecycledItem(
    val itemId: Long,
    val path: String?,
    val deletedAt: Long?,
    val originalPath: String?,
    val expiresAt: Long?
) : Parcelable {

    /**
     * Only itemId is compared; the other four fields are ignored.
     */
    override fun equals(other: Any?): Boolean {
        return other != null && other is RecycledItem &&
                itemId == other.itemId
    }

    /**
     * Returns false when originalPath is null; otherwise it checks originalPath against a decoded
     * prefix.
     */
    fun hasValidPath(): Boolean =
        originalPath?.startsWith(StringDecoder.decode(byteArrayOf(), 127)) ?: false

    /**
     * This order (id, path, deletedAt, originalPath, expiresAt) must match createFromParcel
     * exactly, or fields would be read into the wrong slots.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(itemId)
        dest.writeString(path)
        // writeValue is used because deletedAt is a nullable Long; it keeps null, which writeLong
        // could not store.
        dest.writeValue(deletedAt)
        dest.writeString(originalPath)
        dest.writeValue(expiresAt)
    }

    override fun describeContents() = 0

    override fun hashCode(): Int {
        var result = itemId.hashCode()
        result = 31 * result + path.hashCode()
        result = 31 * result + deletedAt.hashCode()
        result = 31 * result + originalPath.hashCode()
        result = 31 * result + expiresAt.hashCode()
        return result
    }

    /**
     * Builds a labelled text form of all five fields in declaration order.
     */
    override fun toString(): String {
        val builder = StringBuilder()
            .append(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 219)).append(itemId)
            .append(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 196)).append(path)
            .append(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 88))
            .append(deletedAt)
            .append(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 191)).append(originalPath)
            .append(StringDecoder.decode(byteArrayOf(), 1)).append(expiresAt)
        return TextBuildHelper.appendAndBuild(byteArrayOf(), 96, builder)
    }

    companion object CREATOR : Parcelable.Creator<RecycledItem> {
        override fun createFromParcel(source: Parcel): RecycledItem {
            val itemId = source.readLong()
            val path = source.readString()
            // readValue gives back null or a boxed Long; the as? cast turns anything else into
            // null rather than throwing.
            val deletedAt = source.readValue(Long::class.java.classLoader) as? Long
            val originalPath = source.readString()
            val expiresAt = source.readValue(Long::class.java.classLoader) as? Long
            return RecycledItem(itemId, path, deletedAt, originalPath, expiresAt)
        }

        override fun newArray(size: Int) = arrayOfNulls<RecycledItem>(size)
    }
}
