/*
 * Runs one scan of devices on the current Wi-Fi connection. It reads the address from the view
 * model's connectInfo and passes it to the checker. Each device the checker reports is streamed
 * into sceneList as it is found. The run is then padded to a minimum length before the checker's
 * boolean result is handed to the callback.
 */
package app.network.check.factory

import android.util.Log
import app.model.KeyValuePair
import app.lib.util.text.codec.StringCodec

// 扫描当前 Wi-Fi 下的设备，结果通过 callback 回传
class ScanWifiDeviceCoroutine(
    private val viewModel: NetworkCheckViewModel,
    private val callback: (Boolean) -> Unit
) {
    suspend operator fun invoke() {
        val connectState = viewModel.connectInfo.value?.value
        val ssid = connectState?.address
        // A null or empty address ends the call at once with false, with no scan, no sceneList
        // update and no wait.
        if (ssid.isNullOrEmpty()) {
            callback(false)
            return
        }

        val startTimeMillis = System.currentTimeMillis()
        val deviceList = mutableListOf<KeyValuePair>() //扫描到的无线设备列表
        val wifiDeviceCallback = lib.core.util.function.ValueConsumer<KeyValuePair> { deviceInfo ->
            Log.i(
                StringCodec.decode(byteArrayOf(), 169),
                oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 122) + deviceInfo
            )
            deviceList.add(deviceInfo) //添加设备到无线设备列表
            // A copy is posted so observers never share the list that later devices are appended
            // to.
            viewModel.sceneList.postValue(deviceList.toList()) //更新扫描到的设备列表
        }

        val isOnHotSpot = viewModel.dataSource.checker.checkWifi(
            ssid,
            wifiDeviceCallback
        )

        //整个扫描过程至少持续 8s
        val durationTimeMillis = System.currentTimeMillis() - startTimeMillis
        // Example: if checkWifi took 3000 ms, leftTimeMillis is 5000 and that time is spent in
        // waitAdLoadEnd; a scan of 8000 ms or longer skips the wait.
        val leftTimeMillis = 8000L - durationTimeMillis
        if (leftTimeMillis > 0) {
            viewModel.waitAdLoadEnd(leftTimeMillis)
        }
        callback(isOnHotSpot)
    }
}
