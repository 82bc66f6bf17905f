/*
 * It asks the WifiManager from WifiHelper to start a scan and returns whether the request was
 * accepted. Any exception is printed and becomes false.
 */
package app.scene.data.model.impl

import app.device.WifiHelper
import kotlinx.coroutines.coroutineScope

internal class  WifiScanCoroutine {
    suspend operator fun invoke():Boolean{
        return coroutineScope {
            try {
                val wifiManager = WifiHelper.getWifiManager()
                val success = wifiManager.startScan()
                success
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }
    }
}
