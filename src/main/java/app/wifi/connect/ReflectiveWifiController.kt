/*
 * Controls the Wi-Fi access point on releases before API 26 by calling WifiManager methods through
 * reflection. getState turns a reflected boolean into 1 or 0. startAp first switches client Wi-Fi
 * off and stops an access point that is already running, then enables the new configuration. stop
 * invokes a method with a null configuration and false. Exceptions are logged or mapped to 0, not
 * rethrown.
 */
package app.wifi.connect

import android.content.Context
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import app.core.base.common.di.holder.ComponentHolder
import app.util.strings.codec.bytes.ByteStringDecoder
import security.text.StringDecoder

open class ReflectiveWifiController : TetherControl() {
    val context: Context
        get() = ComponentHolder.baseAppComponent.context()
    val wifiManager: WifiManager by lazy {
        (context.getSystemService(ByteStringDecoder.decode(byteArrayOf(), 127))
            ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), 207))) as WifiManager
    }

    override fun getState(): Int {

        return try {
            // getDeclaredMethod only sees methods declared on the runtime class itself;
            // isAccessible lets a non-public method be invoked.
            val m = wifiManager.javaClass.getDeclaredMethod(StringDecoder.decode(byteArrayOf(), 17)).apply { isAccessible = true }
            ((m.invoke(wifiManager) ?: throw NullPointerException(ByteStringDecoder.decode(byteArrayOf(), 105))) as Boolean)
                .let { if (it) 1 else 0 }
        } catch (e: Throwable) {
            // Any failure, such as a missing method or a null result, reports 0, so "off" and
            // "unknown" look the same.
            0
        }
    }

    override fun startAp(credentials: AppInfoHelper.WifiCredentials): AppInfoHelper.WifiCredentials {
        // Only the ssid goes into the message; the password is left out.
        AppInfoHelper.logger().debug(StringDecoder.decode(byteArrayOf(), 180) + "${credentials.ssid}${ByteStringDecoder.decode(byteArrayOf(), 123)}***}")
        val config = credentials.toWifiConfiguration()
        try {
            // Example: the access point is up, so getState returns 1; client Wi-Fi is switched off
            // and the access point stopped before the new one starts.
            if (getState() == 1) {
                AppInfoHelper.resetWifi()
                stop()
            }

            val method = wifiManager.javaClass.getMethod(ByteStringDecoder.decode(byteArrayOf(), 237), WifiConfiguration::class.java, Boolean::class.javaPrimitiveType)
            method.invoke(wifiManager, config, true)
        } catch (e: Exception) {
            AppInfoHelper.logger().error(e, StringDecoder.decode(byteArrayOf(), 93))
        }
        // The input is returned even when enabling failed, since errors are only logged.
        return credentials
    }

    override fun stop() {
        AppInfoHelper.logger().debug(ByteStringDecoder.decode(byteArrayOf(), 189))
        try {
            val method = wifiManager.javaClass.getMethod(ByteStringDecoder.decode(byteArrayOf(), 184), WifiConfiguration::class.java, Boolean::class.javaPrimitiveType)
            method.invoke(wifiManager, null, false)
        } catch (e: Exception) {
            AppInfoHelper.logger().error(e, ByteStringDecoder.decode(byteArrayOf(), 12))
        }
    }
}
