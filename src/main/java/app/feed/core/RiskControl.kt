package app.feed.core

import android.app.Application
import android.os.Debug
import app.cache.debug.AppProxy
import app.cache.debug.EmulatorDetector

/**
 * The risk checks a content tab passes before it loads a partner's page: the device (an emulator or a
 * debugger), the network (a proxy) and the account (blocked by the app's config). The refusals are counted by scene.
 */
object RiskControl {

    private val reports = HashMap<String, Int>()

    fun isDeviceRisky(application: Application): Boolean =
        EmulatorDetector.isEmulator() || Debug.isDebuggerConnected()

    fun isNetworkRisky(): Boolean = !System.getProperty("http.proxyHost").isNullOrEmpty()

    fun isAccountRisky(): Boolean = AppProxy.isBlocked()

    fun reportDeviceRisk(scene: Int) = count("device", scene)

    fun reportNetworkRisk(scene: Int) = count("network", scene)

    fun reportAccountRisk(scene: Int) = count("account", scene)

    /** How often [kind] (device, network, account) refused a page in [scene]. */
    fun reportCount(kind: String, scene: Int): Int = synchronized(reports) { reports["$kind$scene"] ?: 0 }

    private fun count(kind: String, scene: Int) {
        synchronized(reports) { reports["$kind$scene"] = (reports["$kind$scene"] ?: 0) + 1 }
    }
}
