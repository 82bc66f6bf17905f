/*
 * Holds the network check screen's state: an ad-load flag, a scene list, and a connection outcome
 * seeded from NetworkData when the model is built. waitAdLoadEnd polls the flag until
 * AdLoadEndObserver sets it or the timeout ends. launchScanWifiDevice runs ScanWifiDeviceCoroutine
 * in the model's scope and reports through a callback.
 */
package app.network.check.factory

import androidx.lifecycle.MutableLiveData
import app.download.model.Outcome
import app.model.KeyValuePair
import app.device.launchInScope
import app.network.receiver.NetworkData
import app.security.data.CheckerHolder
import app.support.codec.StringDecoder
import app.ui.base.binding.CommonViewModel
import app.util.codec.ByteStringDecoder
import com.vellafen.sceneslib.manager.network.ConnectInfo
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

class NetworkCheckViewModel(
    /**
     * 检测者
     */
    val dataSource: CheckerHolder
) :
    CommonViewModel() {

    /**
     * A plain var, not LiveData, so only polling notices changes.
     */
    var adLoadEnd: Boolean = false

    val sceneList: MutableLiveData<List<KeyValuePair>> = MutableLiveData()

    /**
     * 链接信息
     */
    val connectInfo: MutableLiveData<Outcome<ConnectInfo>> = MutableLiveData()

    /**
     * 等待广告加载
     */
    suspend fun waitAdLoadEnd(timeOut: Long): Boolean {
        // Example: with timeOut 3000 and the flag set at 1.2 s, the loop exits on the next 100 ms
        // tick and returns true. If the flag is never set, the block yields null and false is
        // returned.
        val status = withTimeoutOrNull(timeOut) {
            while (!adLoadEnd) {
                delay(100L)
            }
            true
        }
        return status ?: false
    }

    /** Scans the devices of the connected Wi-Fi for at least 8 s, then tells [callback] the scan's answer. */
    fun launchScanWifiDevice(callback: (Boolean) -> Unit) = launchInScope { ScanWifiDeviceCoroutine(this, callback)() }

    init {
        // Reads only a snapshot, so later changes to NetworkData are not copied into connectInfo.
        val networkData = NetworkData.INSTANCE.connectInfo.value
        val initialValue: Outcome<com.vellafen.sceneslib.manager.network.ConnectInfo>
        if (networkData != null) {
            // Wi-Fi gets code 0 with the connect info attached. Other network types, and a missing
            // value, get code 1 with only a message.
            if (networkData.networkType == ConnectInfo.NetworkType.WIFI) {
                val value = ByteStringDecoder.decode(byteArrayOf(), 253)
                initialValue = Outcome<ConnectInfo>(0, value, networkData)
            } else {
                val msg = StringDecoder.decode(byteArrayOf(), 163)
                initialValue = Outcome<ConnectInfo>(1, msg)
            }
        } else {
            initialValue =
                Outcome<ConnectInfo>(1, ByteStringDecoder.decode(byteArrayOf(), 27))
        }
        // setValue must run on the main thread, so the model has to be built there.
        connectInfo.value = initialValue
    }

    companion object {
        init {
            ByteStringDecoder.decode(byteArrayOf(), 120)
        }
    }

}
