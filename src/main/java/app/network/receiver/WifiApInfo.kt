package app.network.receiver

import android.os.Parcel
import android.os.Parcelable
import app.util.codec.strings.bytes.ByteStringDecoder
import core.text.StringDecoder

/** A Wi-Fi access point from a scan: its name, address, signal level, flags and security capabilities. */
data class WifiApInfo(
    val ssid: String,
    val bssid: String,
    val level: Int,
    val isHiddenClient: Boolean,
    val isSaved: Boolean,
    val capabilities: String
) : Parcelable {

    /** 1 open, else by the capabilities the scan reports (as in [AppInfoHelper]). */
    val securityType: Int
        get() = when {
            capabilities.contains(StringDecoder.decode(byteArrayOf(), 22)) -> 2
            capabilities.contains(ByteStringDecoder.decode(byteArrayOf(), 48)) -> 4
            capabilities.contains(ByteStringDecoder.decode(byteArrayOf(), 233)) -> 3
            else -> 1
        }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(ssid)
        dest.writeString(bssid)
        dest.writeInt(level)
        dest.writeInt(if (isHiddenClient) 1 else 0)
        dest.writeInt(if (isSaved) 1 else 0)
        dest.writeString(capabilities)
    }

    companion object CREATOR : Parcelable.Creator<WifiApInfo> {
        override fun createFromParcel(source: Parcel): WifiApInfo = WifiApInfo(
            source.readString().orEmpty(), source.readString().orEmpty(), source.readInt(),
            source.readInt() != 0, source.readInt() != 0, source.readString().orEmpty()
        )

        override fun newArray(size: Int): Array<WifiApInfo?> = arrayOfNulls(size)
    }
}
