package ads.core.lib.common.data.local

/** How many times the ad of a key was shown ([count]) and when that count was last written ([lastTime], [savedAt]; 0 when never). */
class ShowRecord(val key: String) {
    var count: Int = 0
    var lastTime: Long = 0L
    var savedAt: Long = 0L
}
