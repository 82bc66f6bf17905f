/*
 * Asks the repository's data source to remove the given connection, then sets finishFlag to true
 * only when the removal succeeds.
 */
package app.wifi.detail.viewmodel

import app.network.receiver.WifiApInfo

internal suspend fun WifiDetailViewModel.removeConnect(info: WifiApInfo) {
    val removed = repository.dataSource.removeConnect(info)
    if (removed) finishFlag.setValue(true)
}
