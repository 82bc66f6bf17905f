/*
 * Holds a creation time in epoch milliseconds, a limit and mutable counters.
 */
package app.cache.entry

import java.util.Date

data class TimedCounter(
    val timestamp: Long = Date().time,
    val limit: Int = 50,
    var hits: Int = 0,
    var misses: Int = 0,
    var pending: Int = 0,
) {
}
