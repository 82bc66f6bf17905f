/*
 * Holds one network entry's two identifier strings, signal level, hidden and secured flags and
 * capability text, and derives a security code and a signal bucket from them. Equality and
 * hashCode both use all six properties. As a Parcelable, writeToParcel and Creator write and read
 * the fields in one shared order.
 */
package app.network.receiver

import android.os.Parcel
import android.os.Parcelable
import app.text.helper.TextBuildHelper
import app.util.codec.strings.bytes.ByteStringDecoder
import core.text.StringDecoder

class AppInfoHelper(
    val ssid: String,
    val bssid: String,
    val level: Int,
    var hidden: Boolean,
    var secured: Boolean,
    val capabilities: String
) : Parcelable {
    /**
     * Checks capabilities against three decoded markers in turn and returns the first match's
     * code, so an earlier check wins over a later one; no match gives 1.
     */
    val securityType: Int
        get() = when {
            capabilities.contains(StringDecoder.decode(byteArrayOf(), 22)) -> 2
            capabilities.contains(ByteStringDecoder.decode(byteArrayOf(), 48)) -> 4
            capabilities.contains(ByteStringDecoder.decode(byteArrayOf(), 233)) -> 3
            else -> 1
        }

    /**
     * Strict thresholds, with lower results meaning stronger: -75 fails > -70 but passes > -80,
     * giving 2; exactly -100 fails all four tests and gives 5.
     */
    val signalLevel: Int
        get() = when {
            level > -70 -> 1
            level > -80 -> 2
            level > -90 -> 3
            level > -100 -> 4
            else -> 5
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppInfoHelper) return false

        return this.ssid == other.ssid && this.bssid == other.bssid && this.level == other.level && this.hidden == other.hidden && this.secured == other.secured && this.capabilities == other.capabilities
    }

    /**
     * Folds in the same six properties that equals compares, so equal objects hash alike.
     */
    override fun hashCode(): Int {
        var result = this.ssid.hashCode()
        result = 31 * result + this.bssid.hashCode()
        result = 31 * result + this.level
        result = 31 * result + if (this.hidden) 1 else 0
        result = 31 * result + if (this.secured) 1 else 0
        result = 31 * result + this.capabilities.hashCode()
        return result
    }

    override fun toString(): String {
        // Puts a decoded label before each property, then TextBuildHelper appends a final decoded
        // piece and returns the string.
        val builder = StringBuilder(ByteStringDecoder.decode(byteArrayOf(), 102)).append(this.ssid)
            .append(StringDecoder.decode(byteArrayOf(), 19))
            .append(this.bssid)
            .append(ByteStringDecoder.decode(byteArrayOf(), 209)).append(this.level)
            .append(ByteStringDecoder.decode(byteArrayOf(), 75)).append(this.hidden)
            .append(StringDecoder.decode(byteArrayOf(), 69))
            .append(this.secured)
            .append(StringDecoder.decode(byteArrayOf(), 85)).append(this.capabilities)
        return TextBuildHelper.appendDecodedBytes(byteArrayOf(), 101, builder)
    }

    /**
     * This order must match createFromParcel, or every later value is read into the wrong field;
     * booleans go out as 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.ssid)
        parcel.writeString(this.bssid)
        parcel.writeInt(this.level)
        parcel.writeInt(if (this.hidden) 1 else 0)
        parcel.writeInt(if (this.secured) 1 else 0)
        parcel.writeString(this.capabilities)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppInfoHelper> = Creator()
    }

    class Creator : Parcelable.Creator<AppInfoHelper> {
        override fun createFromParcel(parcel: Parcel): AppInfoHelper {
            // Reads in write order; any nonzero int becomes true.
            return AppInfoHelper(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AppInfoHelper?> {
            return arrayOfNulls(size)
        }
    }
}
