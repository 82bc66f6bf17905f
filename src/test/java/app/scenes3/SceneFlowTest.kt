package app.scenes3

import android.content.Intent
import androidx.appcompat.R
import androidx.test.core.app.ApplicationProvider
import app.cache.debug.AppProxy
import app.clean.onekey.landing.LandingContentNewsFragment
import app.junk.select.ad.ScenesViewModel
import app.landing.header.NewsLandingFragment
import app.scenes.anim.SceneAnimFragment
import app.landing.header.fragment.LandingHeaderReportFragment
import app.startup.AutoSizeInitializer
import com.alibaba.android.arouter.exception.HandlerException
import app.model.VersionRecord
import app.receiver.SceneActionReceiver
import app.scenes.wifi.OneKeySpeedScenes
import app.scenes.wifi.QQCacheCleanScenes
import app.scenes.wifi.WechatCacheCleanScenes
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import app.scenes.core.R as coreR
import app.scenes3.R as scenesR

@RunWith(RobolectricTestRunner::class)
class SceneFlowTest {

    /**
     * The widget's start action (the package name plus a hidden suffix) reaches the receiver, which registers the
     * one-key speed scene (27) and launches it: the scene page opens for scene 27 with three other scene ids.
     */
    @Test
    fun startActionLaunchesTheOneKeySpeedScene() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        SceneActionReceiver().onReceive(app, Intent(SceneActionReceiver.actionStart))
        assertTrue(ScenesManager.getInstance().getScene(27) is OneKeySpeedScenes)
        val started = shadowOf(app).nextStartedActivity
        assertEquals(SceneActivity::class.java.name, started.component!!.className)
        val record = started.getParcelableExtra<VersionRecord>(SceneActivity.KEY_RECORD)!!
        assertEquals(27, record.type)
    }

    /**
     * The scene page selects the scene of its record, whose three tasks go to the task queue, and adds the
     * animation page, which stops at its hidden ad-hint colour (Color.parseColor of an empty string); an unknown
     * scene closes the page.
     */
    @Test
    fun scenePageSelectsTheSceneAndClosesOnAnUnknownScene() {
        ScenesManager.getInstance().addScene(OneKeySpeedScenes())
        val intent = Intent(ApplicationProvider.getApplicationContext(), SceneActivity::class.java)
            .putExtra(SceneActivity.KEY_RECORD, VersionRecord(27, listOf(4, 26, 12), "", "", ""))
        val controller = Robolectric.buildActivity(SceneActivity::class.java, intent)
        controller.get().setTheme(R.style.Theme_AppCompat_Light_NoActionBar)
        val error = runCatching { controller.setup() }.exceptionOrNull()
        val model = ViewModelProvider(controller.get()).get(ScenesViewModel::class.java)
        assertTrue(model.currentScene is OneKeySpeedScenes)
        assertEquals(3, model.taskQueue.value!!.items!!.size)
        assertTrue(generateSequence(error) { it.cause }.any { it is StringIndexOutOfBoundsException })

        val unknown = Intent(ApplicationProvider.getApplicationContext(), SceneActivity::class.java)
            .putExtra(SceneActivity.KEY_RECORD, VersionRecord(999, null, "", "", ""))
        assertTrue(Robolectric.buildActivity(SceneActivity::class.java, unknown).setup().get().isFinishing)
    }

    /**
     * A landing page offers other scenes: not its own style scenes, not dismissed ones, and not one opened in the
     * last five minutes (opening a scene stamps its time, in reloadScenes).
     */
    @Test
    fun nextScenesSkipStyleDismissedAndRecentlyOpenedScenes() {
        val speed = OneKeySpeedScenes()
        val wechat = WechatCacheCleanScenes(null)
        val qq = QQCacheCleanScenes()
        // the manager is one for the whole run: only this test's scenes are registered
        (ScenesManager.getInstance().getSceneMap() as MutableMap).clear()
        ScenesManager.getInstance().addScenes(speed, wechat, qq)
        assertEquals(listOf(100, 101), speed.getAvailableSceneIds().sorted())
        qq.dismissed = true
        assertEquals(listOf(100), speed.getAvailableSceneIds())
        wechat.reloadScenes()
        assertTrue(speed.getAvailableSceneIds().isEmpty())
    }

    /**
     * Opens the scene page for [type] and ends its animation page by its own hook: a run stops before, at the page's
     * hidden colour, so the page is first taken out, as its failed view would block every later transaction.
     */
    private fun landingOf(type: Int): SceneActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), SceneActivity::class.java)
            .putExtra(SceneActivity.KEY_RECORD, VersionRecord(type, null, "", "", ""))
        val controller = Robolectric.buildActivity(SceneActivity::class.java, intent)
        controller.get().setTheme(R.style.Theme_AppCompat_Light_NoActionBar)
        runCatching { controller.setup() }
        val activity = controller.get()
        val anim = activity.supportFragmentManager.fragments.filterIsInstance<SceneAnimFragment>().single()
        runCatching { activity.supportFragmentManager.beginTransaction().remove(anim).commitNowAllowingStateLoss() }
        anim.notifyVisibility(false)
        activity.supportFragmentManager.executePendingTransactions()
        return activity
    }

    /**
     * Once a scene's animation hides, the scene page shows the landing page, which picks its style from the scene
     * switches and the privacy flag and shows the scene's header and body in its own containers. By default the
     * news style: the clean header and the news body; back tracks the exit and opens the main screen by its hidden
     * route (ARouter refuses ""). With the speed switch on and privacy granted, the speed style: the report header
     * (with effects on, a scene without effect ids shows none); the QQ clean scene's body hands back to its caller
     * and closes the scene page.
     */
    @Test
    fun animationEndShowsTheLandingPageInTheStyleItPicks() {
        // the start-up provider's initializer, which Robolectric does not start, holds the app context for the headers
        AutoSizeInitializer().create(ApplicationProvider.getApplicationContext())
        val manager = ScenesManager.getInstance()
        (manager.getSceneMap() as MutableMap).clear()
        manager.addScenes(OneKeySpeedScenes(), QQCacheCleanScenes())

        val speed = landingOf(27)
        var fragments = speed.supportFragmentManager.fragments
        assertEquals(scenesR.id.scene_landing_container, fragments.filterIsInstance<NewsLandingFragment>().single().id)
        assertEquals("LandingHeaderCleanFragment", fragments.single { it.id == coreR.id.feeds_container }.javaClass.simpleName)
        assertTrue(fragments.single { it.id == coreR.id.bottom_container } is LandingContentNewsFragment)
        assertTrue(runCatching { speed.onBackPressedDispatcher.onBackPressed() }.exceptionOrNull() is HandlerException)

        manager.speed = true
        manager.effectEnabled = true
        AppProxy.privacyGranted = true
        try {
            val qq = landingOf(101)
            fragments = qq.supportFragmentManager.fragments
            assertTrue(fragments.single { it.id == coreR.id.feeds_container } is LandingHeaderReportFragment)
            assertTrue(qq.isFinishing)
        } finally {
            manager.speed = false
            manager.effectEnabled = false
            AppProxy.privacyGranted = false
        }
    }
}
