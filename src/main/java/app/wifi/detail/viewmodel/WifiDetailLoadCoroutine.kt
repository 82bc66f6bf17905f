/*
 * Builds the detail rows for one access point and publishes them once through the view model's
 * detailsLiveData. The name, signal and security rows are always added. The connection rows are
 * added only when detail.hidden is true and the repository's current connection has the same name
 * as the ssid.
 */
package app.wifi.detail.viewmodel

import app.home.wifi.repo.model.WifiConfig
import app.network.receiver.WifiApInfo
import com.guard.strings.codec.core.StringDecoder
import oO0Oo0Oo.text.TextDecoder

class WifiDetailLoadCoroutine(val viewModel: WifiDetailViewModel, val detail: WifiApInfo) {
    suspend fun load() {
        val data = mutableListOf<WifiConfig>()
        data.add(WifiConfig(0, 1, TextDecoder.decode(byteArrayOf(), 138), detail.ssid))
        data.add(
            WifiConfig(
            0,
            2,
            TextDecoder.decode(byteArrayOf(), 174),
            when (detail.signalLevel) {
                // Signal levels 1 to 4 each get their own text; any other level, such as 0 or 5,
                // takes the else branch.
                1 -> StringDecoder.decode(byteArrayOf(), 210)
                2 -> TextDecoder.decode(byteArrayOf(), 240)
                3 -> StringDecoder.decode(byteArrayOf(), 131)
                4 -> TextDecoder.decode(byteArrayOf(), 97)
                else -> StringDecoder.decode(byteArrayOf(), 197)
            }))
        // Builds the security text from up to three capability matches, with a separator only
        // between matches: if only the first and third match, the result is first, separator,
        // third. With no match, the text stays empty.
        val sb = StringBuilder()
        if (detail.capabilities.contains(TextDecoder.decode(byteArrayOf(), 32))){
            sb.append(StringDecoder.decode(byteArrayOf(), 105))
        }
        if (detail.capabilities.contains(TextDecoder.decode(byteArrayOf(), 128))){
            if (sb.isNotEmpty()){
                sb.append(TextDecoder.decode(byteArrayOf(), 84))
            }
            sb.append(TextDecoder.decode(byteArrayOf(), 79))
        }
        if (detail.capabilities.contains(StringDecoder.decode(byteArrayOf(), 98))){
            if (sb.isNotEmpty()){
                sb.append(TextDecoder.decode(byteArrayOf(), 176))
            }
            sb.append(TextDecoder.decode(byteArrayOf(), 215))
        }
        data.add(WifiConfig(0, 3, TextDecoder.decode(byteArrayOf(), 38), "${sb}"))
        // When hidden is false, the three rows are published here and the repository is never
        // queried.
        if (!detail.hidden){
            viewModel.detailsLiveData.oOo00000(data)
            return
        }
        val info = viewModel.repository.dataSource.getConnectInfo()
        if (info.name == detail.ssid){
            data.add(WifiConfig(0, 4, StringDecoder.decode(byteArrayOf(), 193), info.address))
            data.add(WifiConfig(0, 5, StringDecoder.decode(byteArrayOf(), 69), info.physicalAddress))
            data.add(WifiConfig(0, 6, TextDecoder.decode(byteArrayOf(), 25), info.gateway))
        }
        viewModel.detailsLiveData.oOo00000(data)
    }
}
