/*
 * Turns Wi-Fi on or off, reads its state, finds and forgets saved networks by SSID, and opens a
 * screen. Each of these gets a fresh WifiManager from the current activity. setWifiEnabled2 and
 * isWifiEnabled2 catch any exception, print it and return false. findConfiguration and
 * forgetNetwork let exceptions propagate instead. forgetNetwork relies on findConfiguration: when
 * a network matches, it calls removeNetwork and then saveConfiguration, while a missing network or
 * a failed removal is only logged.
 */
package app.device

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import app.holder.AppContext
import app.text.codec.StringDecoder
import strings.codec.StringCipher

object WifiHelper {
    init {
        StringCipher.decode(byteArrayOf(), 83)
    }

    fun setWifiEnabled2(enabled: Boolean): Boolean {
        try {
            val wifiManager: WifiManager = getWifiManager()
            return wifiManager.setWifiEnabled(enabled)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    fun isWifiEnabled2(): Boolean {
        try {
            return getWifiManager().isWifiEnabled
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    @SuppressLint("MissingPermission")
    fun findConfiguration(ssid: String): WifiConfiguration? {
        // Saved SSIDs are compared in quoted form, so MyNet only matches a stored "MyNet" exactly,
        // with case counted.
        val ssid2: String = "\"" + ssid + "\""
        //List the WiFi settings
        val wifiManager = getWifiManager()
        val configuredNetworks = wifiManager.configuredNetworks
        // A null list is treated as no match, so the method returns null instead of throwing.
        if (configuredNetworks != null) {
            for (config in configuredNetworks) {
                if (config.SSID == ssid2) {
                    return config
                }
            }
        }
        return null
    }

    fun forgetNetwork(ssid: String): Boolean {
        val wifiConf = findConfiguration(ssid)
        if (wifiConf != null) {
            val netId = wifiConf.networkId
            val wifiManager = getWifiManager()
            val result = wifiManager.removeNetwork(netId) //忘记网络
            // Save the configuration
            if (result) {
                // The configuration is saved only after a successful removal, and that is the only
                // path that returns true.
                wifiManager.saveConfiguration()
                return true
            } else {
                Logger.logInfo(StringCipher.decode(byteArrayOf(), 157), StringCipher.decode(byteArrayOf(), 69))
            }
        } else {
            Logger.logInfo(StringCipher.decode(byteArrayOf(), 147), StringDecoder.decode(byteArrayOf(), 3) + ssid)
        }
        return false
    }

    fun openScreen() {
        Intent(StringCipher.decode(byteArrayOf(), 83)).let { intent ->
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            AppContext.getActivity().startActivity(intent)
        }
    }

    /**
     * Throws NullPointerException when the service is absent. The cast throws ClassCastException
     * if a different type comes back.
     */
    fun getWifiManager(): WifiManager {
        val activity: Activity = AppContext.getActivity()
        val systemService = activity.getSystemService(StringCipher.decode(byteArrayOf(), 127))
        if (systemService == null) {
            throw NullPointerException(StringDecoder.decode(byteArrayOf(), 231))
        }
        return systemService as WifiManager
    }
}
