/*
 * Gives JsonTimestampParser stored JSON stamps and checks its day rule: apply returns the stored
 * Timestamp when it falls on today, and one holding the current time otherwise.
 */
package app.ads.timer

import com.google.gson.reflect.TypeToken
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class JsonTimestampParserTest {

    private val parser = JsonTimestampParser<Any, Timestamp>("key", object : TypeToken<Timestamp>() {}.type)

    /** A stored stamp of another day is refreshed to now; one of today is kept. */
    @Test
    fun stampOfAnotherDayIsRefreshed() {
        // Two days back is on another calendar day whatever the time of day; the refreshed stamp
        // must then be within 60 s of now.
        val twoDaysAgo = System.currentTimeMillis() - 2 * 24 * 3600 * 1000L
        val old = parser.apply("""{"timeMillis":$twoDaysAgo}""")
        assertTrue(System.currentTimeMillis() - old.timeMillis < 60_000)
        val now = System.currentTimeMillis()
        assertEquals(now, parser.apply("""{"timeMillis":$now}""").timeMillis)
    }
}
