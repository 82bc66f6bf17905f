package app.base.risk

import android.os.Build
import app.cache.debug.AppProxy
import base.strings.StringCipher

/** What the risk checks saw, for the log, and the message a refused page shows. */
object RiskInfo {

    fun deviceRiskDetail(): String = Build.MODEL + Build.FINGERPRINT + Build.HARDWARE

    fun networkRiskDetail(): String = System.getProperty("http.proxyHost").orEmpty() + System.getProperty("http.proxyPort").orEmpty()

    fun accountRiskDetail(): String = AppProxy.isBlocked().toString()

    fun blockedMessage(): String = StringCipher.decode(byteArrayOf(), 61)
}
