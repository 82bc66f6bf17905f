package app.launch.tasks

import app.base.core.prefs.PrefStores
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The lock check counts up in the default store; a smart check starts the count again. */
@RunWith(RobolectricTestRunner::class)
class LockCheckCoroutineTest {

    private fun stored() = PrefStores.defaultStore().getInt(LockScreenHub.tag, 0).blockingGet()

    @Test
    fun countsChecksAndRestartsOnASmartOne() = runBlocking {
        lockCheckCoroutine(false)
        lockCheckCoroutine(false)
        assertEquals(2, stored())
        lockCheckCoroutine(true)
        assertEquals(1, stored())
    }
}
