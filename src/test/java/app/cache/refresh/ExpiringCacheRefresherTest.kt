/*
 * Runs ExpiringCacheRefresher.onEvent against an in-memory Throttler.Store and a config whose raw
 * source and key are the validity in seconds. The refresher reads the timestamp, count and index
 * from the store, and the times from PreferencesStore under the store's key. onEvent finishes off
 * the test thread, so the tests poll or sleep before they read the results.
 */
package app.cache.refresh

import ads.presentation.dialog.Throttler
import app.common.infra.core.logging.ads.AdLog
import app.lottie.prefs.PreferencesStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ExpiringCacheRefresherTest {

    private class MemoryStore(var timestamp: Long, var count: Int) : Throttler.Store {
        /**
         * The index starts at -1 so that an untouched store can be told apart from one the
         * refresher wrote to.
         */
        var index = -1
        override suspend fun readTimestamp() = timestamp
        override suspend fun writeTimestamp(ts: Long): Long { timestamp = ts; return ts }
        override suspend fun readIndex() = index
        override suspend fun writeIndex(idx: Int): Int { index = idx; return idx }
        override suspend fun readCount() = count
        override suspend fun writeCount(cnt: Int): Int { count = cnt; return cnt }
        /**
         * Names the PreferencesStore int the event steps back; the test seeds it before calling
         * onEvent.
         */
        override fun readKey() = "times_key"
    }

    private fun refresher(store: MemoryStore, validSeconds: String) = object : ExpiringCacheRefresher("owner") {
        override fun createStore(): Throttler.Store = store
        override fun createConfig(): Throttler.Config = object : Throttler.Config {
            // The validity is given as text; "x" is not a number and counts as having no validity.
            override fun getRawSource() = validSeconds
            override fun getExpirySeconds() = 0L
            override fun resolveKey() = validSeconds
            override fun getPageRange() = 0 to 0
            override fun getPageCount() = 0
        }
        override fun getLog() = AdLog.Logger("test")
    }

    /**
     * Polls every 20 ms for up to 5 s and returns without failing on timeout, so the asserts that
     * follow report a missed update.
     */
    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < deadline) Thread.sleep(20)
    }

    // an event steps the stored count and the key's times back by one and rewinds a still-valid timestamp to
    // just before its validity, so the cache counts as expired
    @Test
    fun eventRewindsAValidTimestampAndStepsTheCountsBack() {
        // Worked numbers: times 3 becomes 2, and a count of 2 gives index 1.
        PreferencesStore.prefs().putInt("times_key", 3)
        val now = System.currentTimeMillis()
        val store = MemoryStore(now, 2)
        refresher(store, "60").onEvent()
        await { store.timestamp != now }
        assertEquals(1, store.index)
        assertEquals(2, runBlocking { PreferencesStore.prefs().getInt("times_key", 0).first() })
        // With a 60 s validity, the timestamp becomes now minus 60 000 minus 1 000 ms, one second
        // before the window begins.
        assertEquals(now - 60_000L - 1000L, store.timestamp)
    }

    // a timestamp already older than the validity, or no validity at all, is left alone
    @Test
    fun expiredOrUnboundedTimestampStays() {
        val old = System.currentTimeMillis() - 120_000L
        val expired = MemoryStore(old, 0)
        refresher(expired, "60").onEvent()
        val unbounded = MemoryStore(old, 0)
        refresher(unbounded, "x").onEvent()
        // Nothing is expected to change, so there is no condition to poll for, and a fixed wait
        // gives the event time to run.
        Thread.sleep(500)
        assertEquals(old, expired.timestamp)
        assertEquals(old, unbounded.timestamp)
        assertEquals(-1, expired.index)
    }
}
