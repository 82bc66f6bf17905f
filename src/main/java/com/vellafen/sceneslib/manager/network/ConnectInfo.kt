package com.vellafen.sceneslib.manager.network

/** The phone's current connection: its type, network name, IP address, link speed, MAC address, signal (0..4) and gateway. */
class ConnectInfo(
    val networkType: NetworkType,
    val name: String,
    val address: String,
    val speed: String,
    val physicalAddress: String,
    val signal: Int,
    val gateway: String = "",
) {
    /** By ordinal: not connected, Wi-Fi, the four mobile generations, anything else. */
    enum class NetworkType { NOT_CONNECTED, WIFI, MOBILE_2G, MOBILE_3G, MOBILE_4G, MOBILE_5G, UNKNOWN }
}
