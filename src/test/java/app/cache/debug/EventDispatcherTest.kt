/*
 * Checks EventDispatcher's gate and its conversion. While enabled, a screen reaches listeners by
 * name only, and event params arrive as strings, with null turned into "". While disabled, nothing
 * reaches the listener.
 */
package app.cache.debug

import app.common.api.event.EventListener
import org.junit.Assert.assertEquals
import org.junit.Test

class EventDispatcherTest {

    /**
     * A null map marks a trackEvent call, and a map marks trackEventWithParams.
     */
    private val received = mutableListOf<Pair<String, Map<String, String>?>>()

    private val listener = object : EventListener {
        override fun trackEvent(eventName: String) {
            received += eventName to null
        }

        override fun trackEventWithParams(eventName: String, eventParams: Map<String, String>) {
            received += eventName to eventParams
        }
    }

    @Test
    fun dispatchesToTheListenersOnlyWhileEnabled() {
        EventDispatcher.addListener(listener)
        EventDispatcher.enabled = true
        EventDispatcher.trackScreen("page")
        EventDispatcher.dispatchEvent("click", mapOf("count" to 2, "none" to null))
        EventDispatcher.enabled = false
        EventDispatcher.trackScreen("hidden")
        EventDispatcher.dispatchEvent("hidden", emptyMap<String, Any>())
        // The dispatcher is a shared object, so it is switched back on for other tests.
        EventDispatcher.enabled = true

        assertEquals(listOf("page" to null, "click" to mapOf("count" to "2", "none" to "")), received)
    }
}
