package app.scene.data.model.impl

import android.net.wifi.ScanResult

class DataModelHolder {
    /** Scans the Wi-Fi networks again and reads the fresh results (null when they cannot be read). */
    suspend fun loadDataModel(): List<ScanResult>? {
        WifiScanCoroutine()()
        return GetScanResultLambda()()
    }
}
