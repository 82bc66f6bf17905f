/*
 * Checks two time predicates built with a 60-second threshold: ElapsedSecondsGate accepts a
 * timestamp 120 s in the past but not one 30 s in the past, and ElapsedSecondsFilter accepts a
 * timestamp 120 s ahead of now but not one 60.5 s behind.
 */
package app.launch.tasks

import android.app.Application
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ElapsedSecondsGateTest {

    @Test
    fun gateOpensOnlyOnceMoreSecondsThanItsThresholdHavePassed() {
        val now = System.currentTimeMillis()
        val gate = ElapsedSecondsGate(60)
        // 120 s before now clears the 60 s threshold, while 30 s does not.
        assertTrue(gate.apply(now - 120_000))
        assertFalse(gate.apply(now - 30_000))
    }

    @Test
    fun filterCountsSecondsEitherSideOfNowAndKeepsTheThresholdItself() {
        val now = System.currentTimeMillis()
        val filter = ElapsedSecondsFilter(60)
        assertTrue(filter.apply(now + 120_000))
        assertFalse(filter.apply(now - 60_500))
    }
}
