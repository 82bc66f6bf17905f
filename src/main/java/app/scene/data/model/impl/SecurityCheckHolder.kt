package app.scene.data.model.impl

import app.network.receiver.WifiApInfo

/** The checks of the Wi-Fi security page that run on their own. */
class SecurityCheckHolder {
    /** Whether the Wi-Fi is encrypted (an open one fails). */
    suspend fun checkEncrypt(info: WifiApInfo?): Boolean = CheckEncryptLambda(info)()

    /** Whether the DNS answers agree. */
    suspend fun checkDnsState(): Boolean = CheckDnsStateCoroutine()()
}
