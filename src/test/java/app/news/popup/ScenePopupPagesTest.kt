package app.news.popup

import ad.reward.internal.handlers.AdSplashViewModel
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.download.model.BiConsumer
import app.download.model.MediaItem2
import app.news.BaseTabProvider
import app.scenes.ui.ScenesFragment
import app.scenes2.ScenesPreFragment
import flow.popup.model.FlowAdConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The scene pop-ups that bring their own page, and the junk pop-ups' rule (shown above 20 MB). Each pop-up's texts
 * are coloured with a hidden colour (""): Color.parseColor("") throws (reading its first character), and that is
 * where each job stops.
 */
@RunWith(RobolectricTestRunner::class)
class ScenePopupPagesTest {

    private val results = mutableListOf<Pair<Fragment, Boolean>>()
    private val callback = object : BiConsumer<Fragment, Boolean> {
        override fun accept(fragment: Fragment, done: Boolean) {
            results.add(fragment to done)
        }
    }

    /** Shows the pop-up's page as the scene host does; returns the page and what showing it threw. */
    private fun show(popup: BaseTabProvider): Pair<Fragment, Throwable?> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ViewModelProvider(activity).get(AdSplashViewModel::class.java).apply {
            config = popup
            adInfo = FlowAdConfig(1, true)
        }
        val page = popup.createFragment(callback)!!
        val thrown = runCatching {
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
            shadowOf(Looper.getMainLooper()).idle()
        }.exceptionOrNull()
        return page to thrown
    }

    @Test
    fun newsPopTabsPageStopsAtItsHiddenTitleColour() {
        val (page, thrown) = show(NewsPopTab())
        assertTrue(page is ScenesFragment)
        assertEquals(StringIndexOutOfBoundsException::class.java, thrown?.javaClass)
        assertTrue(thrown!!.stackTrace.any { it.className == "android.graphics.Color" && it.methodName == "parseColor" })
        assertTrue(thrown.stackTrace.any { it.className.startsWith(ScenesFragment::class.java.name) })
        assertEquals(emptyList<Any>(), results)
    }

    @Test
    fun wifiDisconnectPreviewStopsAtItsHiddenIntroColour() {
        val popup = WifiDisconnectPopup()
        val (page, thrown) = show(popup)
        assertTrue(page is ScenesPreFragment)
        assertEquals(StringIndexOutOfBoundsException::class.java, thrown?.javaClass)
        assertTrue(thrown!!.stackTrace.any { it.className == "android.graphics.Color" && it.methodName == "parseColor" })
        assertTrue(thrown.stackTrace.any { it.className == WifiDisconnectPopup::class.java.name })
        assertEquals(emptyList<Any>(), results)
    }

    @Test
    fun junkPopupShowsAboveTwentyMegabytesAndItsCleanStepSubtracts() = runBlocking {
        val qq = CacheCleanPopup()
        // the scanned folder's path is hidden (""), and the message colour too: prepare fails and answers false
        assertFalse(qq.prepare(null))
        assertFalse(qq.canShow(null))
        qq.items.add(MediaItem2(size = 21L * 1024 * 1024))
        qq.totalBytes = 21L * 1024 * 1024
        assertTrue(qq.canShow(null))
        assertTrue(qq.taskGroup()!!.items!![0].action())
        assertFalse(qq.canShow(null))
    }
}
