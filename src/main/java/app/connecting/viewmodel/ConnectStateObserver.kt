/*
 * Reacts to network events while a Wi-Fi connecting dialog is open, and ignores any event whose
 * available flag is false. A CONNECTED event starts verifyConnectWifiCoroutine through the
 * dialog's view model, and that coroutine decides whether the attempt succeeded. An
 * ERROR_AUTHENTICATING event fails the attempt at once: it moves the dialog to that state's
 * ordinal, reports the Wi-Fi info to the owner view model, and finishes with false.
 */
package app.connecting.viewmodel

import androidx.lifecycle.Observer
import app.device.launchInScope
import app.toast.ToastUtils
import app.network.receiver.NetworkStateEvent
import com.app.module.wifi.util.Logger
import com.guard.core.text.codec.StringCipher
import com.vellafen.sceneslib.manager.network.NetworkState
import guard.text.StringDecoder

class ConnectStateObserver(val state: WifiConnectingDialog) : Observer<NetworkStateEvent> {

    override fun onChanged(networkEvent: NetworkStateEvent) {
        if (networkEvent.available) {
            Logger.log(StringCipher.decode(byteArrayOf(), 170), StringDecoder.decode(byteArrayOf(), 234) + networkEvent)
            when (networkEvent.networkState) {
                NetworkState.CONNECTED -> {
                    val viewModel = state.viewModel
                    // The !! throws if wifiInfo holds null when the connected event arrives.
                    val wifiInfo = state.connectViewModel.wifiInfo.get()!!
                    viewModel.launchInScope {
                        viewModel.verifyConnectWifiCoroutine(wifiInfo, state)
                    }
                }

                NetworkState.ERROR_AUTHENTICATING -> {
                    ToastUtils.showToast(StringDecoder.decode(byteArrayOf(), 28))
                    state.changeState(networkEvent.networkState.ordinal)
                    state.ownerViewModel.connectionFailed(
                        state.connectViewModel.wifiInfo.get()!!
                    )
                    state.viewModel.finishConnecting(state, false)
                }

                else -> {}
            }

        }
    }
}
