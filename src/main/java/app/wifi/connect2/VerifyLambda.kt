/*
 * Calls SetWifiAbleLambda with the view model's repository and true, and shows a toast only when
 * that call returns false.
 */
package app.wifi.connect2

import app.base.text.ByteStringDecoder
import app.home.wifi.repo.data.SetWifiAbleLambda
import app.toast.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VerifyLambda(private val viewModel: WifiScanViewModel) {
    suspend operator fun invoke() {
        // The call runs on Dispatchers.Main, and a true result ends the method with no toast.
        if (!withContext(Dispatchers.Main) {
                SetWifiAbleLambda(viewModel.wifiRepository, true).invoke()
            }) {
            ToastUtils.showToast(
                ByteStringDecoder.decode(
                    byteArrayOf(),
                    128
                )
            )
        }
    }
}
