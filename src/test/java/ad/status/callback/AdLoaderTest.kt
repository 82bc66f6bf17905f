/*
 * Exercises AdLoader.loadAd against a Robolectric FragmentActivity, once with
 * AppProxy.privacyGranted off and once with it on, and also tests EventDispatcher on its own. Each
 * test records the statuses handed to the caller's lambda.
 */
package ad.status.callback

import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.ad.card.AdSlot
import app.cache.debug.AppProxy
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ad.group.entry.AdSlot as AdInfo

/** Reward/dialog video: loadAd opens the full-screen ad dialog, whose events reach the caller as statuses. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdLoaderTest {

    /**
     * privacyGranted is shared across tests, so it is reset after each one to stop a test's
     * setting from reaching the next.
     */
    @After
    fun resetPrivacy() {
        AppProxy.privacyGranted = false
    }

    @Test
    fun withoutAnAdTheCallerGetsAnError() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val seen = mutableListOf<AdStatus>()

        AdLoader.loadAd("reward", activity.supportFragmentManager) { seen.add(it) }
        // Idling the main looper runs any pending main-thread work before the check.
        shadowOf(Looper.getMainLooper()).idle()

        // With no ad available, ERROR is the only status the caller gets.
        assertEquals(listOf(AdStatus.ERROR), seen)
    }

    @Test
    fun inPrivacyModeTheRewardIsGivenWithoutAnAd() {
        AppProxy.privacyGranted = true
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val seen = mutableListOf<AdStatus>()

        AdLoader.loadAd("reward", activity.supportFragmentManager) { seen.add(it) }

        // No idle is needed here: REWARD and then CLOSE arrive at once, and no fragment is added.
        assertEquals(listOf(AdStatus.REWARD, AdStatus.CLOSE), seen)
        assertEquals(0, activity.supportFragmentManager.fragments.size)
    }

    /** The ad dialog's close reaches the caller as a close, not as a load. */
    @Test
    fun theDialogsCloseReachesTheCallerAsClose() {
        val seen = mutableListOf<AdStatus>()
        // The dispatcher takes the slot's CLOSE and passes it on to AdCallback unchanged, as a
        // CLOSE.
        EventDispatcher<AdSlot<AdInfo>>(AdCallback { seen.add(it) }).accept(AdSlot(AdInfo("reward"), AdStatus.CLOSE, ""))
        assertEquals(listOf(AdStatus.CLOSE), seen)
    }
}
