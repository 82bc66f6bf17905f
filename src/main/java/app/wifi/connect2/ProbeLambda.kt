/*
 * Removes one access point from the repository's data source with removeConnect and logs the value
 * that call returns.
 */
package app.wifi.connect2

import app.base.text.ByteStringDecoder
import app.network.receiver.WifiApInfo
import app.ui.pull.util.log
import lib.strings.StringDecoder

class ProbeLambda(private val viewModel: WifiScanViewModel, private val item: WifiApInfo) {
    suspend operator fun invoke() {
        val data = viewModel.wifiRepository.dataSource
        // The returned value is only written to the log and changes nothing else here.
        val mIsReported = data.removeConnect(item)
        log(
            StringDecoder.decode(
                byteArrayOf(),
                148
            ), ByteStringDecoder.decode(
                byteArrayOf(), 165
            ) + mIsReported
        )
    }
}
