package app.lockscreen

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.ad.task.StateFlags
import app.cache.debug.EventDispatcher
import app.common.api.event.EventListener
import app.lockscreen.receiver.LockScreenReceiver
import app.lottie.strings.XorStrings
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The lock screen's battery watch: its receiver feeds the relay; charging events are logged by the state flags. */
@RunWith(RobolectricTestRunner::class)
class BatteryWatchTest {

    /** The lock screen starts the watcher, whose first poll registers the receiver; an update reaches the relay. */
    @Test
    fun lockScreenWatchesTheBatteryUpdates() {
        Robolectric.buildActivity(LockScreenActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        // the action and extra names are hidden (empty): the update carries its level under the empty extra name
        ApplicationProvider.getApplicationContext<android.content.Context>()
            .sendBroadcast(Intent(XorStrings.updateAction()).putExtra(XorStrings.valueExtra(), 57))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(57, LockScreenReceiver.placementId.blockingFirst().extra)
    }

    /** Plugged (2) is logged unless the flags are set and closed; unplugged (4) unless they are set and open. */
    @Test
    fun chargingEventsFollowTheStateFlags() {
        val events = mutableListOf<String>()
        EventDispatcher.addListener(object : EventListener {
            override fun trackEvent(eventName: String) { events += eventName }
            override fun trackEventWithParams(eventName: String, eventParams: Map<String, String>) {}
        })
        val receiver = LockScreenReceiver()
        val flags = StateFlags.getInstance()
        fun count(action: Int): Int { events.clear(); receiver.handleEvent(action); return events.size }

        assertEquals(listOf(1, 1), listOf(count(2), count(4)))
        flags.dirty.set(true)
        assertEquals(listOf(1, 0), listOf(count(2), count(4)))
        flags.closed.set(true)
        assertEquals(listOf(0, 1), listOf(count(2), count(4)))
        flags.dirty.set(false); flags.closed.set(false)
    }
}
