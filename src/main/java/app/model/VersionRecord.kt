/*
 * Version entry with a type, an optional list of int codes, and nullable name, url and hash
 * strings that really round-trip through a Parcel. writeToParcel and createFromParcel must use the
 * same order: type, a presence flag for codes, then count and each code, then the three strings.
 * toString joins each field after a decoded separator.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import app.text.codec.core.bytes.ByteStringDecoder
import app.text.helper.TextBuildHelper
import codec.strings.StringDecoder
import java.util.ArrayList

data class VersionRecord(
    val type: Int,
    val codes: List<Int>?,
    val name: String?,
    val url: String?,
    val hash: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(type)
        // The flag lets the reader tell a null list (0) from an empty one (1 followed by count 0).
        if (codes != null) {
            dest.writeInt(1)
            dest.writeInt(codes.size)
            codes.forEach {
                dest.writeInt(it)
            }
        } else {
            dest.writeInt(0)
        }
        // The three strings are written in this order, so the creator has to read them in the same
        // order.
        dest.writeString(name)
        dest.writeString(url)
        dest.writeString(hash)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<VersionRecord> = VersionRecordCreator()
    }

    class VersionRecordCreator : Parcelable.Creator<VersionRecord> {

        override fun createFromParcel(source: Parcel): VersionRecord {
            val type = source.readInt()
            // Mirrors the writer: for codes [3, 7] the parcel holds 1, 2, 3, 7, so the flag is
            // nonzero, count is 2, and 3 then 7 are added in order.
            val codes = if (source.readInt() != 0) {
                val count = source.readInt()
                // Sizing the list to count up front means it never has to grow, but a negative
                // count makes the ArrayList constructor throw IllegalArgumentException.
                ArrayList<Int>(count).apply {
                    repeat(count) {
                        add(source.readInt())
                    }
                }
            } else null
            val name = source.readString()
            val url = source.readString()
            val hash = source.readString()
            return VersionRecord(type, codes, name, url, hash)
        }

        override fun newArray(size: Int): Array<VersionRecord?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 187)).append(type)
            .append(ByteStringDecoder.decode(byteArrayOf(), 180)).append(codes)
            .append(StringDecoder.decode(byteArrayOf(), 201)).append(name)
            .append(StringDecoder.decode(byteArrayOf(), 185)).append(url)
            .append(ByteStringDecoder.decode(byteArrayOf(), 118)).append(hash)
        return TextBuildHelper.appendDecodedBytes(byteArrayOf(), 237, builder)
    }
}
