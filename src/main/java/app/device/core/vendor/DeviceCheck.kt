package app.device.core.vendor

import android.os.Build

/**
 * The phone's vendor, among the four that have their own promo key, else its manufacturer as the key. The four
 * vendor names are among the app's hidden strings, so with none known here none of them matches.
 */
object DeviceCheck {
    class DeviceInfo(val deviceKey: String)

    fun isFirstVendor(): Boolean = false

    fun isSecondVendor(): Boolean = false

    fun isThirdVendor(): Boolean = false

    fun isFourthVendor(): Boolean = false

    fun getDeviceInfo(): DeviceInfo = DeviceInfo(Build.MANUFACTURER.orEmpty().lowercase())
}
