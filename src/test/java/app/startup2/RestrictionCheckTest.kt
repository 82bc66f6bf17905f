/*
 * Checks that the start-up restriction check answers true when any one of three conditions holds
 * (the config switch, USB debugging in the global settings, or a blocked region) and false when
 * none does; each is turned on alone and back off before the next, so every true answer comes from
 * that condition only.
 */
package app.startup2

import android.app.Application
import android.provider.Settings
import ad.group.entry.AdKey
import app.cache.debug.RateLimiter
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RestrictionCheckTest {

    @Test
    fun restrictsWhenTheConfigSwitchIsOnUsbDebuggingIsOnOrTheRegionIsBlocked() {
        val app = RuntimeEnvironment.getApplication()
        val check = AppStartup.RestrictionCheck<AdKey, Boolean>(app)
        val adKey = AdKey("", "", "")
        // These are shared static values, so all three conditions start off and the first answer
        // is the baseline.
        RateLimiter.enabledByConfig = false
        RateLimiter.blockedRegions.clear()
        Settings.Global.putInt(app.contentResolver, Settings.Global.ADB_ENABLED, 0)
        assertFalse(check.apply(adKey))

        Settings.Global.putInt(app.contentResolver, Settings.Global.ADB_ENABLED, 1)
        assertTrue(check.apply(adKey))
        Settings.Global.putInt(app.contentResolver, Settings.Global.ADB_ENABLED, 0)

        RateLimiter.enabledByConfig = true
        assertTrue(check.apply(adKey))
        RateLimiter.enabledByConfig = false

        // Blocks the default locale's country code, upper-cased with Locale.ROOT.
        RateLimiter.blockedRegions.add(Locale.getDefault().country.uppercase(Locale.ROOT))
        assertTrue(check.apply(adKey))
        RateLimiter.blockedRegions.clear()
    }
}
