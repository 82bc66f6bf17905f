package com.vellafen.sceneslib.manager.network

/** The Wi-Fi switch's state (in WifiManager's order), then why no list can be shown. */
enum class WifiState {
    TYPE_WIFI_DISABLING,
    TYPE_WIFI_DISABLED,
    TYPE_WIFI_ENABLING,
    TYPE_WIFI_ENABLED,
    TYPE_WIFI_UNKNOWN,
    TYPE_LOCATION_PERMISSION,
    TYPE_LOCATION_DISABLE,
    TYPE_SCAN_EMPTY,
}
