/*
 * Mutable major and minor numbers, both zero unless given, with a millisecond timestamp.
 */
package app.cache.entry

/**
 * Default timestamp is read from the clock each time an instance is built without one.
 */
data class Checkpoint(
    var major: Int = 0,
    var minor: Int = 0,
    var timestampMillis: Long = System.currentTimeMillis()
)
