/*
 * Registers a listener on the process-wide EventDispatcher that records each event with params as
 * a name-and-params pair. It then drives a FlowPresenter holding a FlowAdConfig through one key
 * and two step opens. Comparing the whole recorded list at once checks both that the key's event
 * carries the config's params and that the opens add nothing.
 */
package ads.flow.fragments

import android.app.Application
import app.cache.debug.EventDispatcher
import app.common.api.event.EventListener
import flow.popup.model.FlowAdConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The flow page's presenter: its events carry the flow's params; a step without an ad name loads nothing. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FlowPresenterTest {

    @Test
    fun eventsCarryTheFlowParams() {
        val events = mutableListOf<Pair<String, Map<String, String>>>()
        EventDispatcher.addListener(object : EventListener {
            override fun trackEvent(eventName: String) {}
            override fun trackEventWithParams(eventName: String, eventParams: Map<String, String>) {
                events.add(eventName to eventParams)
            }
        })
        val presenter = FlowPresenter().apply {
            // Only stepAd1 is given a name; the "from" entry is what the emitted event should
            // carry.
            state = FlowAdConfig(100, true).apply { stepAd1 = "step1"; params["from"] = "lock" }
        }

        presenter.dispatchKey("flow_show")
        presenter.openByType(1)
        presenter.openByType(3)

        assertEquals(listOf("flow_show" to mapOf("from" to "lock")), events)
    }
}
