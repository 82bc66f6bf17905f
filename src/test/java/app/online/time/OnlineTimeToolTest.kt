package app.online.time

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OnlineTimeToolTest {

    /** The list of time servers is empty: an update fails, and no time is stored. */
    @Test
    fun updateWithNoServersStoresNothing() {
        OnlineTimeTool.updateTime()
        repeat(300) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(0L, TimeCache.getCachedTime())
        assertEquals(0L, BootClock.getBootTime())
    }

    /** The work job runs each registered task, and no longer one that was unregistered. */
    @Test
    fun workJobRunsRegisteredTasks() {
        var runs = 0
        TaskRegistry.register("count", object : Task {
            override fun run() {
                runs++
            }
        })
        OnlineWorkJob().onWork()
        TaskRegistry.unregister("count")
        OnlineWorkJob().onWork()
        assertEquals(1, runs)
    }
}
