/*
 * Logs every reported state code, then sets the view model's finishFlag to true only when the code
 * is 2; any other code is only logged.
 */
package app.wifi.detail.viewmodel

import com.app.module.wifi.util.LogUtil
import com.guard.strings.codec.core.StringDecoder
import com.vellafen.sceneslib.manager.network.NetworkState
import oO0Oo0Oo.text.TextDecoder

class ConnectStateListener(val viewModel: WifiDetailViewModel) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        LogUtil.log(TextDecoder.decode(byteArrayOf(), 181), StringDecoder.decode(byteArrayOf(), 87) + p1)
        val state = NetworkState.CONNECTED
        if (p1 == 2) {
            viewModel.finishFlag.setValue(true)
        }
    }
}
