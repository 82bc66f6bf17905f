/*
 * Holds an immutable key and value that compare by content and pass through Android Parcels,
 * written by writeToParcel and rebuilt by PairCreator via CREATOR.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import app.text.decode.StringDecoder
import app.text.helper.TextBuildHelper
import codec.text.ByteStringDecoder

class KeyValuePair(val key: String, val value: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        return this === other || (other is KeyValuePair && key == other.key && value == other.value)
    }

    override fun hashCode(): Int {
        // Example: a key hash of 2 and a value hash of 5 give 2*31+5 = 67.
        return key.hashCode() * 31 + value.hashCode()
    }

    override fun toString(): String {
        return StringBuilder().apply {
            append(StringDecoder.decode(byteArrayOf(), 57)).append(key)
            append(ByteStringDecoder.decode(byteArrayOf(), 156)).append(value)
        }.let { TextBuildHelper.appendDecodedOnly(byteArrayOf(-111), 184, it) }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The key goes first and the value second, and createFromParcel reads in the same order,
        // so swapping either side mixes up the fields.
        parcel.writeString(key)
        parcel.writeString(value)
    }

    class PairCreator : Parcelable.Creator<KeyValuePair?> {
        override fun createFromParcel(parcel: Parcel): KeyValuePair? =
            KeyValuePair(parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<KeyValuePair?> =
            arrayOfNulls<KeyValuePair>(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static Java field, which is where the Parcelable framework
         * looks for it.
         */
        @JvmField
        val CREATOR: Creator<KeyValuePair?> = PairCreator()
    }
}
