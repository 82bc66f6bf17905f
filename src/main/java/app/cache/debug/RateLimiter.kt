package app.cache.debug

import android.content.Context
import android.provider.Settings
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Checks of the environments where ads are held back (a config switch, USB debugging, a blocked region), and the
 * reports of why something was held back, each reason and value sent at most once per [REPORT_INTERVAL_MS].
 */
object RateLimiter {
    const val REPORT_INTERVAL_MS = 60_000L

    @Volatile
    var enabledByConfig: Boolean = false

    /** Country codes (ISO 3166, upper case) where ads are held back. */
    val blockedRegions: MutableSet<String> = CopyOnWriteArraySet()

    private val lastReports = ConcurrentHashMap<String, Long>()

    fun isEnabledByConfig(): Boolean = enabledByConfig

    /** Whether USB debugging (adb) is on. */
    fun checkDba(context: Context): Boolean =
        Settings.Global.getInt(context.contentResolver, Settings.Global.ADB_ENABLED, 0) != 0

    fun isBlockedRegion(): Boolean = Locale.getDefault().country.uppercase(Locale.ROOT) in blockedRegions

    fun reportValue(value: Int) = report("value", value)

    fun reportOpenApp(value: Int) = report("open_app", value)

    fun reportSplashScreen(value: Int) = report("splash_screen", value)

    fun reportAppAlert(value: Int) = report("app_alert", value)

    private fun report(reason: String, value: Int) {
        val key = "$reason#$value"
        val now = System.currentTimeMillis()
        val last = lastReports[key]
        if (last != null && now - last < REPORT_INTERVAL_MS) return
        lastReports[key] = now
        EventDispatcher.dispatchEvent(reason, mapOf("value" to value))
    }
}
