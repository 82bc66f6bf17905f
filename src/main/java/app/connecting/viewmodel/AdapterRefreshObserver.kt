package app.connecting.viewmodel

import androidx.lifecycle.Observer
import app.home.wifi.repo.model.NetworkAttribute
import com.vellafen.sceneslib.manager.network.NetworkState

/** Marks the steps up to the reached state as done (flags 0) and redraws the list; an error marks none. */
class AdapterRefreshObserver(private val dialog: WifiConnectingDialog) : Observer<Int> {
    override fun onChanged(value: Int) {
        val adapter = dialog.wifiViewModel
        adapter.items.forEach {
            if (it is NetworkAttribute && value <= NetworkState.CONNECTED.ordinal && it.type <= value) it.flags = 0
        }
        adapter.notifyDataSetChanged()
    }
}
