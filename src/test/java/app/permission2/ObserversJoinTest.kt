/*
 * Starts the start-up screen, then publishes the online config session and the ad config version
 * in turn, checking that the screen finishes only once the version arrives. The after hook resets
 * both shared holders to null so later tests start without them.
 */
package app.permission2

import app.ad.loader.RuleSet
import app.config.OnlineConfigData
import app.config.SessionManager
import com.vellafen.openlib.ui.SimpleStartupActivity
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The start-up screen's SDK preparation completes as soon as the ad config version comes, without its wait. */
@RunWith(RobolectricTestRunner::class)
class ObserversJoinTest {

    @After
    fun reset() {
        SessionManager.sessionHolder.value = null
        RuleSet.configVersion.value = null
    }

    @Test
    fun configVersionCompletesThePreparation() {
        val activity = Robolectric.buildActivity(SimpleStartupActivity::class.java).setup().get()
        // Skips, rather than fails, when the helper has no init delay above 0.
        assumeTrue(SdkPrepareHelper.instance.getInitDelay() > 0)
        // A session alone leaves the screen open.
        SessionManager.sessionHolder.value = OnlineConfigData()
        assertFalse(activity.isFinishing)
        // Version 0 finishes the screen at once, with no looper idle needed.
        RuleSet.configVersion.value = 0L
        assertTrue(activity.isFinishing)
    }
}
