/*
 * Holds a shared data source and a suspend check that stops the connector's controller, then polls
 * until getApState() reports 0. It fails early without write-settings permission.
 */
package app.home.wifi.repo.data

import android.os.Build
import android.provider.Settings
import app.base.home.core.core.app.baseAppComponent
import app.scene.data.model.impl.WifiDataImpl
import app.wifi.connect.WifiConnector
import app.home.wifi.repo.util.LogUtil
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

class WifiRepository {
    val dataSource = WifiDataImpl.instance
    suspend fun closeHotSharing(): Boolean {
        if (WifiConnector.getApState() == 0) {
            return true
        }

        // From API 23, system settings need a user grant, so without it the stop is never
        // attempted.
        if (Build.VERSION.SDK_INT >= 23 && !Settings.System.canWrite(baseAppComponent.context)) {
            LogUtil.log(
                oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 66),
                oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 108)
            )
            return false
        }

        WifiConnector.logger().info(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 150))
        WifiConnector.controller.stop()
        // Polling every 100 ms, the 3-second timeout fires after about 30 checks, long before
        // 1000, and its null maps to false.
        return withTimeoutOrNull(3_000) {//3秒超时
            repeat(1000) {
                LogUtil.log(
                    oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 100),
                    oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 82) + WifiConnector.getApState()
                )
                if (WifiConnector.getApState() == 0) {
                    return@withTimeoutOrNull true
                }
                delay(100L)
            }
            false
        } ?: false
    }

}
