package com.vellafen.sceneslib.manager.network

/** A scanned access point as the Wi-Fi list names it: the app's [app.network.receiver.WifiApInfo]. */
typealias WifiItem = app.network.receiver.AppInfoHelper
