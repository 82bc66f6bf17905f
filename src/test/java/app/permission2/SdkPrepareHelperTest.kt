/*
 * Calls completeInit on the shared helper while the online config and the ad config version arrive
 * one by one. Only with both present, and a version of 0, does it answer true, call its callback
 * once with true, cancel initJob and clear the callback.
 */
package app.permission2

import android.app.Application
import app.ad.loader.RuleSet
import app.config.OnlineConfigData
import app.config.SessionManager
import app.download.model.Consumer
import kotlinx.coroutines.Job
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SdkPrepareHelperTest {

    @After
    fun reset() {
        SessionManager.sessionHolder.value = null
        RuleSet.configVersion.value = null
    }

    /** Unforced, the preparation waits for both the online config and a loaded ad config version. */
    @Test
    fun completesOnlyOnceTheConfigAndItsVersionAreThere() {
        val helper = SdkPrepareHelper.instance
        val results = ArrayList<Boolean>()
        // A plain Job is set as initJob so its cancellation can be checked.
        val job = Job()
        helper.onInitCallback = Consumer { results.add(it) }
        helper.initJob = job

        assertFalse(helper.completeInit("test"))
        SessionManager.sessionHolder.value = OnlineConfigData()
        assertFalse(helper.completeInit("test"))
        // A version of -1 still answers false; 0 below completes.
        RuleSet.configVersion.value = -1L
        assertFalse(helper.completeInit("test"))
        assertTrue(results.isEmpty())

        RuleSet.configVersion.value = 0L
        assertTrue(helper.completeInit("test"))
        assertEquals(listOf(true), results)
        // Completion cancels initJob and drops the callback, so it cannot fire twice.
        assertTrue(job.isCancelled)
        assertNull(helper.onInitCallback)
    }
}
