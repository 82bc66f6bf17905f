package app.base.common.event.bus.model.keyed

/** A value posted on the event bus under its key. */
data class KeyedValue(val key: String, val value: Any?)
