package ads.presentation.dialog

import ads.core.lib.common.data.local.AdPreferences
import ads.core.lib.common.logging.output.impl.AdLogger
import ads.presentation.core.common.time.TimestampSource
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ThrottlerTest {

    private class Store : Throttler.BaseStore() {
        override fun getPrimaryKey() = "shows"
        override fun getIndexKey() = "index"
        override fun getTimestampKey() = "time"
        override fun getCountKey() = "count"
    }

    private class Config(val raw: String, val range: Pair<Int, Int> = 0 to 0, val perDay: Int = 0) : Throttler.BaseConfig() {
        override fun getRawSource() = raw
        override fun getPageRange() = range
        override fun getPageCount() = perDay
    }

    private fun throttler(config: Config) = Throttler(config, Store(), AdLogger("t"))

    /** Timed mode: an ad passes once the interval since the stored time is over, and the pass restarts the clock. */
    @Test
    fun timedModeWaitsOutTheInterval() = runBlocking {
        val t = throttler(Config("60"))
        assertTrue(t.dispatch(false))
        assertEquals(1, t.store.readCount())
        assertFalse(t.dispatch(false))
        assertEquals(1, t.store.readCount())
        assertEquals(2, t.store.readIndex())
    }

    /** Paged mode skips the first pages, then lets one show in every (limit + 1); a dismiss counts nothing. */
    @Test
    fun pagedModeSkipsThenSpacesShows() = runBlocking {
        val t = throttler(Config("", 1 to 1))
        assertFalse(t.runPaged(false))
        assertTrue(t.runPaged(false))
        assertFalse(t.runPaged(false))
        assertTrue(t.runPaged(true))
        assertEquals(2, t.store.readCount())
    }

    /** Over the daily count on the day of the last show, no more; the expiry waits the default 60 s after a show. */
    @Test
    fun dailyLimitAndExpiry() = runBlocking {
        val t = throttler(Config("", perDay = 1))
        assertTrue(t.checkDailyLimit())
        AdPreferences.putInt("shows", 2)
        assertFalse(t.checkDailyLimit())
        assertTrue(t.awaitExpiry())
        TimestampSource.mark()
        assertFalse(t.awaitExpiry())
    }
}
