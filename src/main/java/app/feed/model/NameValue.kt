/*
 * Immutable pair of key and value strings with value-based equality and Parcelable support.
 * writeToParcel writes key then value, and CREATOR reads them back in that same order, so the two
 * must change together.
 */
package app.feed.model

import android.os.Parcel
import android.os.Parcelable
import app.text.helper.TextBuildHelper
import app.text.codec.StringDecoder

class NameValue(val key: String, val value: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NameValue) return false

        if (key != other.key) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        // Computed as 31 times the key hash plus the value hash, from the same two fields that
        // equals compares, so equal pairs hash alike.
        return 31 * key.hashCode() + value.hashCode()
    }

    override fun toString(): String {
        return TextBuildHelper.buildWithSuffix(StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 147)).append(key)
            .append(StringDecoder.decode(byteArrayOf(), 248)), value, ')')
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NameValue> = object : Parcelable.Creator<NameValue> {
            override fun createFromParcel(source: Parcel): NameValue {
                // readString returns null for a null entry, and the !! turns that into a
                // NullPointerException instead of building a pair with null fields.
                return NameValue(source.readString()!!, source.readString()!!)
            }

            override fun newArray(size: Int): Array<NameValue?> {
                return arrayOfNulls(size)
            }
        }
    }
}
