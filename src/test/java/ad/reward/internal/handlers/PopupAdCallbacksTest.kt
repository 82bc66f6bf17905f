/*
 * Drives AdEventReporter and ActivityDialogCallback with single AdSlot events on one
 * AdSplashViewModel whose adInfo is FlowAdConfig(1, true), then checks the status that was
 * forwarded and the screen's isCloseable flag.
 */
package ad.reward.internal.handlers

import androidx.fragment.app.FragmentActivity
import app.ad.card.AdSlot
import app.download.model.Consumer
import app.ui.base.CloseCapable
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import flow.popup.model.FlowAdConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The pop-up ad's status callbacks: the status goes on to the page; the screen may not close once the ad is clicked. */
@RunWith(RobolectricTestRunner::class)
class PopupAdCallbacksTest {

    /**
     * A minimal CloseCapable activity that starts out closeable, so the test can see a click turn
     * the flag off.
     */
    class Screen : FragmentActivity(), CloseCapable {
        override var isCloseable = true
    }

    @Test
    fun statusIsHandedOnAndAClickLocksTheScreen() {
        val model = AdSplashViewModel().apply { adInfo = FlowAdConfig(1, true) }
        val seen = mutableListOf<AdStatus>()
        // The reporter hands the slot's status, CLICK here, to the consumer.
        AdEventReporter<Any>(model, "", Consumer { seen.add(it) }).accept(AdSlot("", AdStatus.CLICK, ""))
        assertEquals(listOf(AdStatus.CLICK), seen)

        val screen = Robolectric.buildActivity(Screen::class.java).get()
        ActivityDialogCallback<Any>(model, screen).accept(AdSlot("", AdStatus.SHOW_SUCCESS, ""))
        // A SHOW_SUCCESS leaves the screen closeable; only the CLICK that follows it clears the
        // flag.
        assertTrue(screen.isCloseable)
        ActivityDialogCallback<Any>(model, screen).accept(AdSlot("", AdStatus.CLICK, ""))
        assertFalse(screen.isCloseable)
    }
}
