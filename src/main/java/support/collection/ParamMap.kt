package support.collection

/** Parameters of an event by name; a value may be null. */
open class ParamMap<K, V> : HashMap<K, V?>()
