/*
 * Sets Wi-Fi to the given state only after closeHotSharing succeeds; otherwise returns false.
 */
package app.home.wifi.repo.data

import app.device.WifiHelper

class SetWifiAbleLambda(private val repository: WifiRepository, private val enable: Boolean) {
    suspend operator fun invoke(): Boolean {
        if (!repository.closeHotSharing()) {
            return false
        }
        return WifiHelper.setWifiEnabled2(enable)
    }
}
