/*
 * Holds a network's SSID, password and type, with a mutable status that starts at 0.
 */
package app.home.wifi.repo.model

data class WifiConfig(
    var status: Int = 0,
    val type: Int,
    val ssid: String,
    val password: String
)
