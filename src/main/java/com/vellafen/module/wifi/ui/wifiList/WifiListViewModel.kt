package com.vellafen.module.wifi.ui.wifiList

import android.Manifest
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.ad.loader.AdLoader
import app.download.model.Consumer
import app.network.receiver.NetworkData
import com.tbruyelle.rxpermissions3.RxPermissions
import com.vellafen.sceneslib.manager.network.NetworkManager

/** The Wi-Fi list's state: its rows, the pull-to-refresh flag and the back request; scans, location, its ad. */
class WifiListViewModel : ViewModel() {

    val wifiList = MutableLiveData<List<Any>>()

    val refreshing = MutableLiveData<Boolean>()

    val backEvent = MutableLiveData<Boolean>()

    /** A new scan; [refreshing] drops when its list arrives. */
    fun refresh() {
        refreshing.value = true
        NetworkManager.getInstance().startScan()
    }

    /** Asks for the location permission that scanning needs; once granted, follows the network and scans. */
    fun requestLocation(activity: FragmentActivity) {
        RxPermissions(activity).request(Manifest.permission.ACCESS_FINE_LOCATION).subscribe { granted ->
            if (granted) {
                NetworkData.INSTANCE.register()
                NetworkData.INSTANCE.refresh()
                refresh()
            }
        }
    }

    /** Loads the list's ad of [slot] into [container]. */
    fun loadAd(activity: FragmentActivity, slot: String, container: ViewGroup) {
        AdLoader.getInstance().loadSplashAd(slot, container, activity, AdResultConsumer)
    }

    private object AdResultConsumer : Consumer<Any> {
        override fun accept(obj: Any) {}
    }
}

class WifiListViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = WifiListViewModel() as T
}
