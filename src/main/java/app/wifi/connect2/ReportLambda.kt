/*
 * Runs ReportFishingLambda on Dispatchers.Default, logs its Boolean result, then shows one toast
 * when the result is true and another when it is false.
 */
package app.wifi.connect2

import app.base.text.ByteStringDecoder
import app.network.receiver.WifiApInfo
import app.scene.data.model.impl.ReportFishingLambda
import app.toast.ToastUtils
import app.ui.pull.util.log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import lib.strings.StringDecoder

class ReportLambda(
    private val viewModel: WifiScanViewModel,
    private val item: WifiApInfo
) {
    suspend operator fun invoke() {
        // The result is cast to Boolean, so a non-Boolean value throws ClassCastException here,
        // before any log or toast.
        val mIsReported: Boolean = withContext(Dispatchers.Default) {
            ReportFishingLambda().invoke() as Boolean
        }
        log(
            StringDecoder.decode(
                byteArrayOf(),
                158
            ), StringDecoder.decode(
                byteArrayOf(), 47
            ) + mIsReported
        )

        // Both branches show a toast, so every completed report gives the user feedback.
        if (mIsReported) {
            ToastUtils.showToast(
                ByteStringDecoder.decode(
                    byteArrayOf(), 184
                )
            )
        } else {
            ToastUtils.showToast(
                ByteStringDecoder.decode(
                    byteArrayOf(), 122
                )
            )
        }
    }
}
