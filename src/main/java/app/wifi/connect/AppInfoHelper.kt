/*
 * Holds app-wide Wi-Fi hotspot helpers. It lazily gets the WifiManager system service from the
 * context held by ComponentHolder, picks a TetherControl implementation by API level, and reports
 * access point state through that controller. WifiCredentials carries an SSID and password,
 * travels through a Parcel as two strings written and read in the same order, and builds a WPA-PSK
 * WifiConfiguration. ReflectiveWifiController calls back into resetWifi and logger here.
 */
package app.wifi.connect

import android.content.Context
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.os.Parcel
import android.os.Parcelable
import app.core.base.common.di.holder.ComponentHolder
import app.core.base.common.log.output.Logger
import app.util.builder.format.StringBuilderDecoder
import app.util.strings.codec.bytes.ByteStringDecoder
import security.text.StringDecoder

object AppInfoHelper {

    /**
     * Read again on every access rather than cached, so each use takes the context the component
     * holds at that moment.
     */
    private val appContext: Context
        get() = ComponentHolder.baseAppComponent.context()

    /**
     * Resolved once on first use; a null service throws NullPointerException, and a result that is
     * not a WifiManager fails the cast.
     */
    private val wifiManager: WifiManager by lazy {
        (appContext.getSystemService(ByteStringDecoder.decode(byteArrayOf(), 152))
            ?: throw NullPointerException(ByteStringDecoder.decode(byteArrayOf(), 94))) as WifiManager
    }
    /**
     * Chosen once on first access: API 26 and later get HotspotTetherController, older releases
     * get ReflectiveWifiController, and later calls reuse that instance.
     */
    val controller: TetherControl by lazy {
        if (android.os.Build.VERSION.SDK_INT >= 26) {
            HotspotTetherController()
        } else {
            ReflectiveWifiController()
        }
    }

    init {
        // The decoded result is discarded; the call runs once, when the object is first
        // initialised.
        StringDecoder.decode(byteArrayOf(), 85)
    }

    // Creates a new logger on every call
    fun logger() = Logger.getLogger(StringDecoder.decode(byteArrayOf(), 144))

    /**
     * Only switches client Wi-Fi off, never back on; the debug message is logged whether or not
     * Wi-Fi was enabled.
     */
    fun resetWifi() {
        if (wifiManager.isWifiEnabled) {
            wifiManager.isWifiEnabled = false
        }

        logger().debug(ByteStringDecoder.decode(byteArrayOf(), 213))
    }

    fun getApState(): Int {
        // With the reflective controller, 1 means enabled and 0 means disabled or unknown.
        return controller.getState()
    }

    data class WifiCredentials(val ssid: String, val password: String) : Parcelable {
        companion object CREATOR : Parcelable.Creator<WifiCredentials> {
            /**
             * Reads ssid then password, matching writeToParcel; a null string fails the !! check
             * with NullPointerException.
             */
            override fun createFromParcel(parcel: Parcel) = WifiCredentials(parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int): Array<WifiCredentials?> = arrayOfNulls(size)
        }

        /**
         * Allows both TKIP and CCMP with WPA-PSK over RSN; the ssid is used exactly as given, with
         * no quotes added.
         */
        fun toWifiConfiguration(): WifiConfiguration {
            return WifiConfiguration().apply {
                SSID = ssid
                preSharedKey = password
                status = WifiConfiguration.Status.ENABLED
                allowedGroupCiphers[WifiConfiguration.GroupCipher.TKIP] = true
                allowedGroupCiphers[WifiConfiguration.GroupCipher.CCMP] = true
                allowedKeyManagement[WifiConfiguration.KeyMgmt.WPA_PSK] = true
                allowedPairwiseCiphers[WifiConfiguration.PairwiseCipher.TKIP] = true
                allowedPairwiseCiphers[WifiConfiguration.PairwiseCipher.CCMP] = true
                allowedProtocols[WifiConfiguration.Protocol.RSN] = true
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun toString(): String {
            val builder = StringBuilder()
                .append(ByteStringDecoder.decode(byteArrayOf(), 7)).append(ssid)
                .append(ByteStringDecoder.decode(byteArrayOf(), 0)).append(password)
            // Labels, ssid and password are appended first; StringBuilderDecoder then produces the
            // final string from that builder.
            return StringBuilderDecoder.appendDecoded(byteArrayOf(81), 120, builder)
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(ssid)
            dest.writeString(password)
        }
    }
}
