/*
 * Holds observable network state for the app as one lazily created shared instance. Construction
 * starts two loads from a NetworkDataSource, each run in a coroutine on a main scope that writes
 * its result into an ObservableValue. onNetworkChanged publishes each change as a
 * NetworkStateEvent, and refresh repeats both loads.
 */
package app.network.receiver

import android.content.IntentFilter
import android.net.wifi.WifiManager
import androidx.core.content.ContextCompat
import app.common.base.arch.lifecycle.observe.ObservableValue
import app.module.base.AppHolder
import app.security.check.NetworkDataSource
import app.scene.data.model.impl.NetworkDataImp
import com.vellafen.sceneslib.manager.network.ConnectInfo
import com.vellafen.sceneslib.manager.network.NetworkState
import com.vellafen.sceneslib.manager.network.WifiState
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class NetworkData {
    private val repository: NetworkDataSource by lazy {
        NetworkDataImp()
    }
    private val scope by lazy {
        MainScope()
    }

    /**
     * 连接网络信息
     */
    val connectInfo = ObservableValue<ConnectInfo>()

    /**
     *网络连接状态
     */
    val wifiState: ObservableValue<WifiState> = ObservableValue()

    /**
     * 热点信息列表
     */
    val wifiInfoList = ObservableValue<List<WifiApInfo>>()

    /**
     *连接的网络信息
     */
    val connected: WifiApInfo?
        get() {
            // Yields the first list entry whose hidden flag is set, or null when the list is not
            // loaded yet or no entry matches.
            return wifiInfoList.value?.firstOrNull {
                it.hidden
            }
        }

    val networkEvent = ObservableValue<NetworkStateEvent>()

    companion object {
        // lazy defaults to synchronized mode, so the instance is built once, on first access to
        // INSTANCE, and that first access also runs init.
        private val instance: Lazy<NetworkData> = lazy {
            NetworkData()
        }
        val INSTANCE: NetworkData by instance
    }

    /**
     * Both loads start at construction, so observers can get values without calling refresh.
     */
    init {
        loadConnectInfo()
        loadWifiInfoList()
    }

    fun loadConnectInfo() {
        scope.launch {
            connectInfo.value = repository.getConnectInfo()
        }
    }

    fun onNetworkChanged(
        netState: NetworkState,
        available: Boolean,
        type: Int,
        name: String
    ) {
        // Only these two states reload connection info, while the event below is published for
        // every state.
        if (netState == NetworkState.CONNECTED || netState == NetworkState.DISCONNECTED) {
            loadConnectInfo()
        }

        networkEvent.value = NetworkStateEvent(netState, available, type, name)
    }

    /** Follows the network, Wi-Fi, authentication and scan broadcasts through a [NetworkReceiver], once. */
    fun register() {
        // getAndSet sets the flag and returns its old value in one step, so a later call returns
        // here without registering a second receiver.
        if (NetworkReceiver.initialized.getAndSet(true)) {
            return
        }
        val filter = IntentFilter().apply {
            addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
            addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
            addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION)
            addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
        }
        ContextCompat.registerReceiver(AppHolder.getContext(), NetworkReceiver(), filter, ContextCompat.RECEIVER_EXPORTED)
    }

    /** Reloads the current connection and the access point list. */
    fun refresh() {
        loadConnectInfo()
        loadWifiInfoList()
    }

    fun loadWifiInfoList() {
        scope.launch {
            val list = repository.getNeighbors()
            // A null result keeps the previous list instead of clearing it.
            if (list != null) {
                wifiInfoList.value = list
            }
        }
    }
}
