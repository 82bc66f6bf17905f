package com.vellafen.module.wifi.connect

import androidx.fragment.app.FragmentActivity
import app.fragment.launcher.FragmentLauncher
import com.vellafen.sceneslib.manager.network.WifiItem

/** Connects to an access point that has no saved configuration: its password is asked for first. */
object WifiConnector {
    @JvmStatic
    fun connect(activity: FragmentActivity, item: WifiItem): Boolean = FragmentLauncher.showPicker(activity, item)
}
