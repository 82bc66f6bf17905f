package com.vellafen.sceneslib.manager.network

import android.net.wifi.WifiManager
import android.content.Context
import app.module.base.AppHolder
import app.network.receiver.NetworkData
import app.common.base.arch.lifecycle.observe.ObservableValue

/**
 * The current connection and the access point list as the Wi-Fi pages follow them: the values [NetworkData] holds,
 * reloaded on demand; [startScan] asks WifiManager for a new scan and reloads the list it has.
 */
class NetworkManager private constructor() {

    private val data: NetworkData
        get() = NetworkData.INSTANCE

    val connectInfoData: ObservableValue<ConnectInfo>
        get() = data.connectInfo

    val wifiListData: ObservableValue<List<WifiItem>>
        get() = data.wifiInfoList

    fun updateConnectInfo() {
        data.loadConnectInfo()
    }

    /** Starts a Wi-Fi scan (false when WifiManager refuses it) and reloads the access points of the last one. */
    fun startScan(): Boolean {
        val started = try {
            val manager = AppHolder.getContext().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            manager.startScan()
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
        data.loadWifiInfoList()
        return started
    }

    companion object {
        private val shared: NetworkManager by lazy { NetworkManager() }

        @JvmStatic
        fun getInstance(): NetworkManager = shared
    }
}
