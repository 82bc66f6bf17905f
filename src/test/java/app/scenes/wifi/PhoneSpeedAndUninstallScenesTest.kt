package app.scenes.wifi

import android.os.Looper
import app.download.model.TriConsumer
import app.junk.select.ad.ScenesViewModel
import app.model.VersionRecord
import android.os.Environment
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowStatFs
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PhoneSpeedAndUninstallScenesTest {

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            runCatching { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)) }
            Thread.sleep(5)
        }
    }

    /**
     * The uninstall-leftover scene (8) registers in the catalogue; its leftover scan (first task, and the refresh)
     * runs the installed-app sync, which stops at the records database's hidden column name.
     */
    @Test
    fun leftoverScanStopsAtTheHiddenRecordColumn() {
        val scene = UninstallCleanScenes()
        ScenesManager.getInstance().addScene(scene)
        assertTrue(ScenesManager.getInstance().getScene(8) === scene)
        val scan = scene.getExtraPageConfig().items!![0]
        val error = runCatching { runBlocking { scan.action.invoke() } }.exceptionOrNull()
        assertTrue(error is IllegalArgumentException && error.message!!.startsWith("column ''"))
        // leave it out of the other scenes' next-scene lists, as a scene without leftovers is
        scene.dismissed = true
    }

    /**
     * The phone speed scene (1) reads the storage use; registering it stops at its hidden highlight colour, and
     * its tasks stop at the second one, whose size summary goes into that scene info.
     */
    @Test
    fun registrationAndSummaryStopAtTheHiddenColour() {
        // a device with half of its storage used
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100, 50, 50)
        val scene = PhoneSpeedScene()
        assertTrue(runCatching { ScenesManager.getInstance().addScene(scene) }.exceptionOrNull() is StringIndexOutOfBoundsException)
        val model = ScenesViewModel()
        model.selectScene(VersionRecord(1, listOf(8, 10, 16), "", "", ""))
        val bundle = scene.getExtraPageConfig()!!
        model.runTask(bundle, TriConsumer { _, _, _ -> })
        val items = bundle.items!!
        idleUntil { items[1].state == 2 && items[0].state == 3 }
        Thread.sleep(1500)
        runCatching { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) }
        assertEquals(listOf(3, 2, 1), items.map { it.state })
    }
}
