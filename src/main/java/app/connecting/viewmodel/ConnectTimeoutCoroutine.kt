/*
 * Waits until the connect attempt times out, waking once a second to publish elapsed time as a
 * percentage of the timeout. On expiry it shows a toast, sets the dialog to ERROR_TIMEOUT and
 * finishes connecting with false.
 */
package app.connecting.viewmodel

import app.toast.ToastUtils
import com.app.module.wifi.util.Logger
import com.guard.core.text.codec.StringCipher
import com.vellafen.sceneslib.manager.network.NetworkState
import guard.text.StringDecoder
import kotlinx.coroutines.delay

internal suspend fun ConnectingViewModel.connectTimeoutCoroutine(
    timeout: Long,
    state: WifiConnectingDialog
) {
    val startTime = System.currentTimeMillis()
    delay(1000)
    // report progress once a second until the timeout has elapsed
    while (true) {
        val current = System.currentTimeMillis() - startTime
        // Expiry is checked only once a second, so it may be noticed up to about a second late.
        if (current >= timeout) {
            Logger.log(StringDecoder.decode(byteArrayOf(), 120), StringDecoder.decode(byteArrayOf(), 13))
            ToastUtils.showToast(StringCipher.decode(byteArrayOf(), 221))
            state.changeState(NetworkState.ERROR_TIMEOUT.ordinal)
            finishConnecting(state, false)
            return
        }
        // For example, a timeout of 10000 with 3000 ms elapsed gives 30.
        progress.update((current * 100f) / timeout)
        delay(1000)
    }
}
