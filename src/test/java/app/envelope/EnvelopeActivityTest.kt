package app.envelope

import android.content.Intent
import androidx.appcompat.R
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.junk.select.ad.ScenesViewModel
import app.model.VersionRecord
import app.scenes.anim.SceneAnimFragment
import app.scenes.wifi.OneKeySpeedScenes
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EnvelopeActivityTest {

    /**
     * The envelope screen selects the scene of the record it is handed (under its hidden extra key, ""), and its
     * step runner's first step adds the scene's animation page into the screen's frame, which stops at the page's
     * hidden ad-hint colour (Color.parseColor of an empty string).
     */
    @Test
    fun firstStepShowsTheSceneAnimationPageInTheFrame() {
        ScenesManager.getInstance().addScene(OneKeySpeedScenes())
        val intent = Intent(ApplicationProvider.getApplicationContext(), EnvelopeActivity::class.java)
            .putExtra("", VersionRecord(27, listOf(4, 26, 12), "", "", ""))
        val controller = Robolectric.buildActivity(EnvelopeActivity::class.java, intent)
        controller.get().setTheme(R.style.Theme_AppCompat_Light_NoActionBar)
        val error = runCatching { controller.setup() }.exceptionOrNull()

        val activity = controller.get()
        assertTrue(ViewModelProvider(activity).get(ScenesViewModel::class.java).currentScene is OneKeySpeedScenes)
        assertTrue(activity.supportFragmentManager.fragments.any { it is SceneAnimFragment })
        assertTrue(generateSequence(error) { it.cause }.any { it is StringIndexOutOfBoundsException })
    }
}
