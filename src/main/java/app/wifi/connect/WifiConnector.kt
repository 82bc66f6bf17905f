package app.wifi.connect

/** The hotspot helper its callers name WifiConnector: [AppInfoHelper] holds its state, controller and logger. */
typealias WifiConnector = AppInfoHelper
