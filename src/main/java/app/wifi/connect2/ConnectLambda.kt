/*
 * Flags each scan result against the current connection and the saved configurations, sorts the
 * list with AppListState as the comparator, and publishes it through the view model.
 */
package app.wifi.connect2

import app.device.WifiHelper
import app.home.wifi.repo.data.AppListState
import app.network.receiver.WifiApInfo
import com.vellafen.sceneslib.manager.network.ConnectInfo

class ConnectLambda(
    private val viewModel: WifiScanViewModel,
    private val items: List<WifiApInfo>?,
    private val info: ConnectInfo?
) {
    suspend operator fun invoke() {
        var sourceData = items
        val connectInfo = this.info
        // If either the connection info or the list is null, the list is published unsorted and
        // unflagged, possibly as null.
        if (connectInfo != null && sourceData != null) {
            // Flag the current network and the ones with a saved configuration, then sort
            sourceData.forEach {
                // The items are changed in place, so hidden is true only for entries whose ssid
                // equals connectInfo.name and false for all others.
                it.hidden = it.ssid == connectInfo.name
                it.secured = WifiHelper.findConfiguration(it.ssid) != null
            }
            // sortedWith returns a new list and leaves the caller's list order unchanged.
            sourceData = sourceData.sortedWith(AppListState)
        }

        viewModel.publishScanResults(sourceData)
    }
}
