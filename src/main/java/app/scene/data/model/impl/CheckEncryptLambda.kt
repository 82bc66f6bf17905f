/*
 * Waits one second, then reports whether the given access point's security type is anything other
 * than 1.
 */
package app.scene.data.model.impl

import app.network.receiver.WifiApInfo
import kotlinx.coroutines.delay

class CheckEncryptLambda (private val info: WifiApInfo?) {
    suspend operator fun invoke(): Boolean {
        delay(1000)
        // 安全类型为 1 时返回 false，其余情况（包括没有信息）返回 true
        return !(info != null && info.securityType == 1)
    }

}
