/*
 * Reads the current Wi-Fi scan results through the manager that WifiHelper provides.
 */
package app.scene.data.model.impl

import android.net.wifi.ScanResult
import app.device.WifiHelper

class GetScanResultLambda {
    suspend operator fun invoke():List<ScanResult>? {
       return try {
            WifiHelper.getWifiManager().getScanResults()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

}
