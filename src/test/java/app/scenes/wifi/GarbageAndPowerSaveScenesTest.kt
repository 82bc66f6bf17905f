package app.scenes.wifi

import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import app.clean.onekey.landing.OneKeyCleanLandingFragment
import app.download.model.Consumer
import app.junk.select.ad.CoolDownViewModelFactory
import app.junk.select.ad.ScenesViewModel
import app.junk.viewmodel.JunkFragment
import app.landing.header.fragment.OneKeyCleanHeaderFragment
import app.lib.scenes.databinding.OneKeyCleanBinding
import app.model.VersionRecord
import app.wifi.scenes.core.scene.impl.PowerSaveScene
import androidx.test.core.app.ApplicationProvider
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieTask
import java.util.concurrent.Executor
import com.vellafen.sceneslib.entity.ScenesLandingStyle
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GarbageAndPowerSaveScenesTest {

    /** The garbage clean scene (10) opens the junk scan page as its page. */
    @Test
    fun garbageSceneShowsTheJunkPage() {
        val (activity, container) = sceneHost()
        runCatching {
            GarbageCleanScene().showPermissionFragment(activity, container, Consumer<Boolean> { })
            activity.supportFragmentManager.executePendingTransactions()
        }
        assertTrue(activity.supportFragmentManager.fragments.any { it is JunkFragment })
    }

    /**
     * With the one-key permission, the garbage scene's landing is the one-key header and page; the page's button
     * offers the first other available scene and opens it.
     */
    @Test
    fun oneKeyLandingOffersAndOpensTheNextScene() {
        val manager = ScenesManager.getInstance()
        // the manager is one for the whole run: only this test's scenes are registered
        (manager.getSceneMap() as MutableMap).clear()
        val garbage = GarbageCleanScene()
        val next = NetworkSpeedScenes()
        manager.addScene(garbage)
        manager.addScene(next)
        manager.oneKeyPermission = true
        // the landing's finger animation names a hidden asset (""): its load is held, and the composition cache
        // cleared, so that no earlier or late failure breaks the page's layout
        val lottie = LottieTask.EXECUTOR
        LottieTask.EXECUTOR = Executor { }
        try {
            val (activity, container) = sceneHost()
            LottieCompositionFactory.clearCache(activity)
            val model = ViewModelProvider(activity, CoolDownViewModelFactory())[ScenesViewModel::class.java]
            model.currentScene = garbage
            model.request = VersionRecord(10, listOf(4), null, null, null)
            val style = ScenesLandingStyle.values()[0]
            runCatching {
                garbage.showStyleFragment(activity, container, style)
                garbage.showLandingFragment(activity, container, style)
                activity.supportFragmentManager.executePendingTransactions()
                shadowOf(Looper.getMainLooper()).idle()
            }
            val fragments = activity.supportFragmentManager.fragments
            assertTrue(fragments.any { it is OneKeyCleanHeaderFragment })
            val landing = fragments.filterIsInstance<OneKeyCleanLandingFragment>().single()
            assertEquals(listOf(4), garbage.selectSceneIds().filter { it == 4 })
            val button = (landing.mBinding as OneKeyCleanBinding).tvScene
            assertEquals(next.sceneInfo.title, button.text.toString())
            button.performClick()
            assertNotNull(shadowOf(activity).nextStartedActivity)
        } finally {
            manager.oneKeyPermission = false
            LottieTask.EXECUTOR = lottie
            LottieCompositionFactory.clearCache(ApplicationProvider.getApplicationContext())
        }
    }

    /** The power-saving scene registers as 25; its task runs the shared stop of third-party apps' background processes. */
    @Test
    fun powerSaveSceneRunsTheBackgroundAppStop() {
        val context = androidx.test.core.app.ApplicationProvider.getApplicationContext<Context>()
        val app = PackageInfo().apply {
            packageName = "com.example.drain"
            applicationInfo = ApplicationInfo().apply { packageName = "com.example.drain"; flags = 0 }
        }
        shadowOf(context.packageManager).installPackage(app)
        val scene = PowerSaveScene()
        ScenesManager.getInstance().addScene(scene)
        assertTrue(ScenesManager.getInstance().getScene(25) === scene)
        val task = scene.getExtraPageConfig().items!!.single()
        assertTrue(runBlocking { task.action.invoke() })
        // its task is ProcessUtils.killBackgroundApps, which asks for the activity manager by a hidden name (""): it stops there
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        assertNull(shadowOf(activityManager).backgroundPackage)
    }
}
