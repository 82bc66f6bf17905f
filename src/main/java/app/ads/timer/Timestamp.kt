/*
 * Holds an epoch-millisecond time, set at creation by default, which refresh resets to now.
 */
package app.ads.timer

open class Timestamp(
    var timeMillis: Long = System.currentTimeMillis()
) {
    open fun refresh() {
        timeMillis = System.currentTimeMillis()
    }
}
