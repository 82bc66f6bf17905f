package app.wifi.detail.viewmodel

import app.network.receiver.WifiApInfo

private suspend fun WifiDetailViewModel.removeConnect(info: WifiApInfo) {
    val removed = repository.removeConnect(info)
    if (removed) finishFlag.set(true)
}
