package app.network.receiver

import app.common.base.arch.lifecycle.observe.ObservableValue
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
            return wifiInfoList.value?.firstOrNull {
                it.hidden
            }
        }

    val networkEvent = ObservableValue<NetworkStateEvent>()

    companion object {
        private val instance: Lazy<NetworkData> = lazy {
            NetworkData()
        }
        val INSTANCE: NetworkData by instance
    }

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
        if (netState == NetworkState.CONNECTED || netState == NetworkState.DISCONNECTED) {
            loadConnectInfo()
        }

        networkEvent.value = NetworkStateEvent(netState, available, type, name)
    }

    fun loadWifiInfoList() {
        scope.launch {
            val list = repository.getNeighbors()
            if (list != null) {
                wifiInfoList.value = list
            }
        }
    }
}
