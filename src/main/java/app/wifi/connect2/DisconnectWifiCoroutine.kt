/*
 * Asks the repository's data source to disconnect Wi-Fi, then logs the returned result.
 */
package app.wifi.connect2

import app.ui.pull.util.LogUtil

suspend fun disconnectWifi(scanViewModel: WifiScanViewModel) {
    val disconnect = scanViewModel.wifiRepository.dataSource.disconnect()
    LogUtil.log(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 32), oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 83) + disconnect)
}
