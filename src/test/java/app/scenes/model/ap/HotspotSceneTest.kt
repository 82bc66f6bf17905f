package app.scenes.model.ap

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.lifecycle.ViewModelProvider
import app.download.model.Consumer
import app.scenes.wifi.WifiApScenes
import app.scenes.wifi.sceneHost
import com.vellafen.sceneslib.entity.ScenesLandingStyle
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import com.vellafen.sceneslib.ui.scenes.model.ap.WifiApFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HotspotSceneTest {

    /**
     * The hotspot scene (15) registers, opens the hotspot page (which checks the write-settings permission when
     * attached and stops at its hidden description colour) and, as header, the hotspot status without credentials.
     */
    @Test
    fun hotspotSceneShowsItsPageAndHeader() {
        val scene = WifiApScenes()
        ScenesManager.getInstance().addScene(scene)
        assertTrue(ScenesManager.getInstance().getScene(15) === scene)
        val (activity, container) = sceneHost()
        val error = runCatching {
            scene.showPermissionFragment(activity, container, Consumer<Boolean> { })
            activity.supportFragmentManager.executePendingTransactions()
        }.exceptionOrNull()
        assertTrue(generateSequence(error) { it.cause }.any { it is StringIndexOutOfBoundsException })
        assertTrue(activity.supportFragmentManager.fragments.any { it is WifiApFragment })
        val apModel = ViewModelProvider(activity)[WifiApViewModel::class.java]
        // the test host may write settings, so no request is pending and the page may go on
        assertTrue(apModel.pendingTask == null)
        assertEquals(true, apModel.busy.value!!.data)

        val (landing, slot) = sceneHost()
        scene.showStyleFragment(landing, slot, ScenesLandingStyle.values()[0])
        landing.supportFragmentManager.executePendingTransactions()
        val header = landing.supportFragmentManager.fragments.filterIsInstance<ApHeaderFragment>().single()
        assertEquals(View.GONE, (header.binding as ApHeaderBinding).actionText.visibility)
    }

    /** The settings result: confirmed marks the hotspot request done, anything else marks it refused. */
    @Test
    fun settingsResultMarksTheRequest() {
        val model = WifiApViewModel()
        ApStatusObserver(model).onActivityResult(ActivityResult(Activity.RESULT_OK, Intent()))
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        assertEquals(true, model.busy.value!!.data)
        ApStatusObserver(model).onActivityResult(ActivityResult(Activity.RESULT_CANCELED, null))
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        assertEquals(false, model.busy.value!!.data)
    }
}
