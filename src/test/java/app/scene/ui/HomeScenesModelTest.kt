package app.scene.ui

import app.scenes.wifi.AntivirusScene
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeScenesModelTest {

    /**
     * The home's scenes model, made by its factory, registers the scenes at home start; registering reads each
     * scene's info, and the first scene (antivirus, 23) stops at its hidden highlight colour.
     */
    @Test
    fun factoryModelRegistersScenesUntilTheHiddenColour() {
        val error = runCatching { HomeViewModelFactory().create(ScenesFragment::class.java) }.exceptionOrNull()
        assertTrue(error is StringIndexOutOfBoundsException)
        assertTrue(error!!.stackTrace.any { it.className == AntivirusScene::class.java.name })
        assertTrue(error.stackTrace.any { it.className == ScenesFragment::class.java.name })
        assertTrue(ScenesManager.getInstance().getScene(23) == null)
    }
}
