/*
 * Parcelable authorization record of type, name, extra text, a mutable token and an error code,
 * with value equality over all five. writeToParcel and CREATOR.createFromParcel must keep the same
 * field order: int, three strings, int. Otherwise, values land in the wrong fields on read.
 */
package app.wechat.model

import android.os.Parcel
import android.os.Parcelable
import app.text.decode.StringDecoder
import app.text.helper.TextBuildHelper
import codec.strings.ByteStringDecoder

class AuthInfo(
        val type: Int,
        val name: String,
        val extra: String = "",
        var token: String = "",
        var errorCode: Int = 0
) : Parcelable {
    /**
     * Compares all five fields, including the mutable token and errorCode. Changing either after
     * using the object as a set member or map key changes its equality and hash.
     */
    override fun equals(other: Any?): Boolean {
        return (this === other
                || (other is AuthInfo
                && type == other.type
                && name == other.name
                && extra == other.extra
                && token == other.token
                && errorCode == other.errorCode))
    }

    /**
     * Folds fields with multiplier 31. For example, type 1, three empty strings (hash 0) and
     * errorCode 0 give 1, 31, 961, 29791, then 923521.
     */
    override fun hashCode(): Int {
        var result = type
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (extra?.hashCode() ?: 0)
        result = 31 * result + (token?.hashCode() ?: 0)
        result = 31 * result + errorCode
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
                .append(ByteStringDecoder.decode(byteArrayOf(), 157)).append(type)
                .append(ByteStringDecoder.decode(byteArrayOf(), 22))
                .append(name)
                .append(StringDecoder.decode(byteArrayOf(), 162)).append(extra)
                .append(StringDecoder.decode(byteArrayOf(), 93)).append(token)
                .append(StringDecoder.decode(byteArrayOf(), 74)).append(errorCode)
        return TextBuildHelper.appendToString(byteArrayOf(80), 121, builder)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(type)
        dest.writeString(name)
        dest.writeString(extra)
        dest.writeString(token)
        dest.writeInt(errorCode)
    }

    companion object CREATOR : Parcelable.Creator<AuthInfo> {
        override fun createFromParcel(parcel: Parcel): AuthInfo {
            // Reads in the write order. !! throws if a string slot holds null.
            return AuthInfo(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<AuthInfo?> {
            return arrayOfNulls(size)
        }
    }

}
