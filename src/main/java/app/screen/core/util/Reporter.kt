/*
 * Forwards launch-page analytics to EventDispatcher: report sends a named event with its params.
 */
package app.screen.core.util

import app.cache.debug.EventDispatcher

/** Reports the launch page's analytics events. */
object Reporter {
    @JvmStatic
    fun report(eventName: String, params: Map<String, String>) {
        EventDispatcher.trackEvent(eventName, params)
    }

    @JvmStatic
    fun reportEvent(eventName: String) {
        // A bare name goes out through trackScreen, not trackEvent.
        EventDispatcher.trackScreen(eventName)
    }
}
