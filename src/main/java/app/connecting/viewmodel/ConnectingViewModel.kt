package app.connecting.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.base.arch.lifecycle.observe.ObservableValue
import app.device.launchInScope
import app.home.wifi.repo.data.WifiRepository
import app.home.wifi.repo.model.NetworkAttribute
import app.network.receiver.WifiApInfo
import com.vellafen.sceneslib.manager.network.NetworkState
import kotlinx.coroutines.Job

/**
 * The connecting dialog's model: the access point being joined, its steps (connecting, connected), the state the
 * connection reached ([finishedIds], a [NetworkState] ordinal) and the timeout's progress in percent.
 */
class ConnectingViewModel : ViewModel() {

    val wifiInfo = ObservableField<WifiApInfo>()

    val items = MutableLiveData<List<NetworkAttribute>>()

    val finishedIds = MutableLiveData<Int>()

    val progress = ObservableValue<Float>()

    val networkHelper = WifiRepository()

    private var timeoutJob: Job? = null

    /** Joins [info] with [password] (empty: the saved configuration); a join the system refuses fails at once. */
    fun connect(dialog: WifiConnectingDialog, info: WifiApInfo, password: String) {
        wifiInfo.set(info)
        items.value = listOf(NetworkState.CONNECTING, NetworkState.CONNECTED).mapIndexed { index, state ->
            NetworkAttribute(index, state.ordinal, info.ssid)
        }
        launchInScope {
            if (!networkHelper.dataSource.connect(info, password)) {
                dialog.changeState(NetworkState.ERROR_AUTHENTICATING.ordinal)
                finishConnecting(dialog, false)
            }
        }
    }

    /** Cancels any running timeout and starts a new one of [timeout] ms. */
    fun startTimeout(dialog: WifiConnectingDialog, timeout: Long) {
        timeoutJob?.cancel()
        timeoutJob = launchInScope { connectTimeoutCoroutine(timeout, dialog) }
    }

    /** Ends the connection attempt: the timeout stops and the dialog closes with the state it reached. */
    fun finishConnecting(dialog: WifiConnectingDialog, success: Boolean) {
        timeoutJob?.cancel()
        dialog.setResultCode(if (success) NetworkState.CONNECTED.ordinal else finishedIds.value ?: NetworkState.UNKNOWN.ordinal)
        dialog.dismissAllowingStateLoss()
    }
}
