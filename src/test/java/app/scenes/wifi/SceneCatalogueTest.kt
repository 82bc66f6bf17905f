package app.scenes.wifi

import androidx.test.core.app.ApplicationProvider
import app.model.VersionRecord
import app.scenes3.SceneActivity
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SceneCatalogueTest {

    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    private fun register() = ScenesManager.getInstance().apply {
        addScenes(NetworkSpeedScenes(), SingleSpeedScenes(), SceneEntry(), SceneLauncher(), CameraPermissionScene(),
            ShortVideoCleanScenes(), HortVideoScenes())
    }

    /**
     * Each scene is keyed by its own id; launching the network speed scene (4) opens the scene page with a record
     * of scene 4 and three other scenes, none of them its style scenes (4, 9 and the routed 17, 18, 20).
     */
    @Test
    fun launchingASceneOpensTheScenePage() {
        val manager = register()
        mapOf(4 to NetworkSpeedScenes::class, 26 to SingleSpeedScenes::class, 18 to SceneEntry::class,
            20 to SceneLauncher::class, 17 to CameraPermissionScene::class, 24 to ShortVideoCleanScenes::class,
            5 to HortVideoScenes::class).forEach { (id, type) -> assertEquals(type, manager.getScene(id)!!::class) }
        assertTrue(manager.launch(app, 4))
        val started = shadowOf(app).nextStartedActivity
        assertEquals(SceneActivity::class.java.name, started.component!!.className)
        assertEquals(4, started.getParcelableExtra<VersionRecord>(SceneActivity.KEY_RECORD)!!.type)
        val next = manager.getScene(4)!!.sceneIds
        assertEquals(3, next.size)
        assertTrue(next.none { it in listOf(4, 9, 17, 18, 20) })
    }

    /**
     * A scene that routes out (the app manager, 20) is stamped as shown before its hidden route fails; the
     * short-video scenes run the three tasks of their base's task table; a scene whose card highlights a word
     * stops at its hidden colour (Color.parseColor of an empty string) when it is first built.
     */
    @Test
    fun routedSceneIsStampedAndHighlightedCardsStopAtTheHiddenColour() {
        val manager = register()
        assertFalse(manager.launch(app, 20))
        assertTrue(manager.getScene(20)!!.sceneInfo.timestamp > 0)
        assertEquals(3, manager.getScene(5)!!.getExtraPageConfig()!!.items!!.size)
        val error = runCatching { manager.addScene(AntivirusScene()) }.exceptionOrNull()
        assertTrue(error is StringIndexOutOfBoundsException)
    }
}
