package app.network.receiver

/** A Wi-Fi access point from a scan: the callers' name for [AppInfoHelper], which holds it. */
typealias WifiApInfo = AppInfoHelper
