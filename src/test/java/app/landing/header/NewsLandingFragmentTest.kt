package app.landing.header

import androidx.appcompat.R
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.cache.debug.AppProxy
import app.clean.onekey.landing.LandingContentNewsFragment
import app.junk.select.ad.CoolDownViewModelFactory
import app.junk.select.ad.ScenesViewModel
import app.landing.header.fragment.LandingHeaderCleanFragment
import app.landing.header.fragment.LandingHeaderDefaultFragment
import app.model.VersionRecord
import app.scenes.wifi.OneKeySpeedScenes
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NewsLandingFragmentTest {

    private fun showLanding(scene: OneKeySpeedScenes): FragmentActivity {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        controller.get().setTheme(R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()
        ScenesManager.getInstance().addScene(scene)
        ViewModelProvider(activity, CoolDownViewModelFactory()).get(ScenesViewModel::class.java)
            .selectScene(VersionRecord(27, listOf(4, 26, 12), "", "", ""))
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, NewsLandingFragment()).commitNow()
        activity.supportFragmentManager.executePendingTransactions()
        return activity
    }

    /**
     * Before privacy is granted (no speed/clean style on) the news landing page takes the news style: the scene
     * shows its clean header and news landing in the page's containers; back tracks the exit and stops at its
     * hidden route, so the screen stays.
     */
    @Test
    fun newsStyleShowsHeaderAndNewsAndBackStopsAtTheHiddenRoute() {
        val scene = OneKeySpeedScenes()
        val activity = showLanding(scene)

        val pages = activity.supportFragmentManager.fragments
        assertTrue(pages.any { it is LandingHeaderCleanFragment })
        assertTrue(pages.any { it is LandingContentNewsFragment })
        assertEquals(202, scene.guideType)
        assertTrue(runCatching { activity.onBackPressedDispatcher.onBackPressed() }.isFailure)
        assertFalse(activity.isFinishing)
    }

    /** Once privacy is granted, with no speed or clean style on, the page takes the default style and its header. */
    @Test
    fun withoutAnyStyleOnThePageTakesTheDefaultHeader() {
        AppProxy.privacyGranted = true
        try {
            val pages = showLanding(OneKeySpeedScenes()).supportFragmentManager.fragments
            assertTrue(pages.any { it is LandingHeaderDefaultFragment })
        } finally {
            AppProxy.privacyGranted = false
        }
    }
}
