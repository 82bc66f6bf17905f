/*
 * Supplies network data: connection info is taken from the WifiDataImpl singleton, and the
 * neighbor list is built from Wi-Fi scan results fetched on the IO dispatcher, keeping one
 * strongest entry per non-empty SSID.
 */
package app.scene.data.model.impl

import app.device.info.ProbeLog
import app.network.receiver.WifiApInfo
import app.security.check.NetworkDataSource
import com.vellafen.sceneslib.manager.network.ConnectInfo
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class NetworkDataImp : NetworkDataSource {
    override suspend fun getConnectInfo(): ConnectInfo {
        return WifiDataImpl.instance.getConnectInfo()
    }

    override suspend fun getNeighbors(): List<WifiApInfo>? {
        // SSIDs already taken; since the list is sorted by level first, the strongest entry per SSID is kept
        val ssidMap = mutableSetOf<String>()
        ProbeLog.log(
            oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 112),
            oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 5)
        )
        // The scan runs off the caller's thread, and a null result makes getNeighbors return null.
        val scanResults = withContext(Dispatchers.IO) { GetScanResultLambda()() }
        return scanResults?.sortedByDescending { it.level }
            ?.filter {
                // Example: levels -40 "A", -60 "A", -50 "B" sort to -40 A, -50 B, -60 A, so the
                // weaker second A is dropped.
                val shouldSelect = !it.SSID.isNullOrEmpty() && !ssidMap.contains(it.SSID)
                   ssidMap.add ( it.SSID )
                return@filter shouldSelect
            }
            ?.mapIndexed { _, scanResult ->
                WifiApInfo(scanResult.SSID, scanResult.BSSID, scanResult.level, false, false, scanResult.capabilities)
            }
    }
}
