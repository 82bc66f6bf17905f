package core.base.app.common.ui.track

import java.util.concurrent.ConcurrentHashMap

/** Keeps the event properties the screens record (e.g. how the app was opened). */
class EventTracker private constructor() {
    private val properties = ConcurrentHashMap<String, Any>()

    fun put(key: String, value: Any) {
        properties[key] = value
    }

    companion object {
        val instance: EventTracker by lazy { EventTracker() }
    }
}
