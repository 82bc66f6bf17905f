package app.common.api.event

/** Receiver of the analytics events that [app.cache.debug.EventDispatcher] dispatches. */
interface EventListener {
    fun trackEvent(eventName: String)

    fun trackEventWithParams(eventName: String, eventParams: Map<String, String>)
}
