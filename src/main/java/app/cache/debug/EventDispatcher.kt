package app.cache.debug

import app.common.api.event.EventListener
import java.util.concurrent.CopyOnWriteArrayList

/** Dispatches the app's analytics events, while enabled, to the registered listeners (the statistics SDKs). */
object EventDispatcher {
    private val listeners = CopyOnWriteArrayList<EventListener>()

    @Volatile
    var enabled: Boolean = true

    fun getInstance(): EventDispatcher = this

    fun addListener(listener: EventListener) {
        listeners.addIfAbsent(listener)
    }

    /** An event without parameters (a page or an action). */
    fun trackScreen(path: String) {
        if (!enabled) return
        listeners.forEach { it.trackEvent(path) }
    }

    /** An event with parameters; the values are sent as text. */
    fun dispatchEvent(name: String, params: Map<String, Any?>?) {
        if (!enabled) return
        val values = params.orEmpty().entries.associate { it.key to (it.value?.toString() ?: "") }
        listeners.forEach { it.trackEventWithParams(name, values) }
    }

    fun trackEvent(event: String, params: Map<String, Any?>?) = dispatchEvent(event, params)

    fun reportEvent(event: String, params: Map<String, Any?>?) = dispatchEvent(event, params)

    fun report(event: String, params: Map<String, Any?>?) = dispatchEvent(event, params)

    fun track(event: String) = trackScreen(event)

    fun onEvent(event: String) = trackScreen(event)

    fun fire(event: String) = trackScreen(event)

    fun dispatch(event: String) = trackScreen(event)

    fun log(event: String) = trackScreen(event)
}
