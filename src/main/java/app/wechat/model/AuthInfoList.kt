/*
 * Parcelable wrapper pairing a list of AuthInfo records with a timestamp. Writing puts the record
 * count first, then each record through AuthInfo's own writer, then the timestamp. Reading must
 * consume them in that exact order, because the records carry no length of their own.
 */
package app.wechat.model

import android.os.Parcel
import android.os.Parcelable
import app.text.decode.StringDecoder
import app.text.helper.TextBuildHelper
import codec.strings.ByteStringDecoder
import java.util.ArrayList

class AuthInfoList(
        val items: List<AuthInfo>,
        val timestamp: Long
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        return (this === other
                || (other is AuthInfoList
                && items == other.items
                && timestamp == other.timestamp))
    }

    override fun hashCode(): Int {
        // The list hash depends on item order, so the same records in another order usually hash
        // differently and are not equal.
        var result = items.hashCode()
        result = 31 * result + (timestamp.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
                .append(StringDecoder.decode(byteArrayOf(), 238)).append(items)
                .append(ByteStringDecoder.decode(byteArrayOf(), 105)).append(timestamp)
        return TextBuildHelper.closeToString(byteArrayOf(), 175, builder)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(items.size)
        items.forEach {
            it.writeToParcel(dest, 0)
        }
        dest.writeLong(timestamp)

    }

    companion object CREATOR : Parcelable.Creator<AuthInfoList> {
        override fun createFromParcel(parcel: Parcel): AuthInfoList {
            // The count comes first, and the loop counts it down to zero, reading one AuthInfo per
            // step. A count of 2 reads two records, and then the timestamp.
            var size = parcel.readInt()
            val authInfoList = ArrayList<AuthInfo>(size)
            while (size != 0) {
                authInfoList.add(AuthInfo.createFromParcel(parcel))
                size--
            }
            // The timestamp is read only after all records, matching writeToParcel.
            return AuthInfoList(authInfoList, parcel.readLong())
        }

        override fun newArray(size: Int): Array<AuthInfoList?> {
            return arrayOfNulls(size)
        }
    }
}
