package app.network.receiver

/** A Wi-Fi access point from a scan: its name, address, signal level, flags and security capabilities. */
data class WifiApInfo(
    val ssid: String,
    val bssid: String,
    val level: Int,
    val isHiddenClient: Boolean,
    val isSaved: Boolean,
    val capabilities: String
)
