/*
 * Checks RateLimiter.reportAppAlert: within one interval a repeated value is sent only once, a new
 * value still goes out, and each send reaches listeners as "app_alert" with the value as a string.
 */
package app.cache.debug

import app.common.api.event.EventListener
import org.junit.Assert.assertEquals
import org.junit.Test

class RateLimiterTest {

    @Test
    fun sendsEachReasonAndValueOncePerInterval() {
        val sent = mutableListOf<Pair<String, Map<String, String>>>()
        EventDispatcher.addListener(object : EventListener {
            override fun trackEvent(eventName: String) {}

            override fun trackEventWithParams(eventName: String, eventParams: Map<String, String>) {
                sent += eventName to eventParams
            }
        })
        // Reporting 7, 7, 8 gives two sends: 7 once and then 8.
        RateLimiter.reportAppAlert(7)
        RateLimiter.reportAppAlert(7)
        RateLimiter.reportAppAlert(8)

        assertEquals(listOf("app_alert" to mapOf("value" to "7"), "app_alert" to mapOf("value" to "8")), sent)
    }
}
