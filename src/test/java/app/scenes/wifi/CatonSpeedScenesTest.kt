package app.scenes.wifi

import android.os.Looper
import app.download.model.TriConsumer
import app.junk.select.ad.ScenesViewModel
import app.model.VersionRecord
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CatonSpeedScenesTest {

    /**
     * Registering the lag scene (16) builds its info, which stops at the hidden highlight colour
     * (Color.parseColor of ""); the scene page's task runner runs its three tasks (the speed scan, the basic scan
     * through the scan engine, a pause) to the end.
     */
    @Test
    fun registrationStopsAtTheHiddenColourAndTheTasksRunToTheEnd() {
        val scene = CatonSpeedScenes()
        assertTrue(runCatching { ScenesManager.getInstance().addScene(scene) }.exceptionOrNull() is StringIndexOutOfBoundsException)
        val model = ScenesViewModel()
        model.selectScene(VersionRecord(16, listOf(10, 1, 8), "", "", ""))
        val bundle = scene.getExtraPageConfig()
        var last: Int? = null
        model.runTask(bundle, TriConsumer { total, index, _ -> if (index == total - 1) last = index })
        val end = System.currentTimeMillis() + 30_000
        while (last == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(5)
        }
        assertEquals(2, last)
        assertTrue(bundle.items!!.all { it.state == 3 })
    }
}
