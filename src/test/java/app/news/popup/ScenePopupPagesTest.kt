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
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieTask
import flow.popup.model.FlowAdConfig
import java.util.concurrent.Executor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The scene pop-ups that bring their own page, and the junk pop-ups' rule (shown above 20 MB). */
@RunWith(RobolectricTestRunner::class)
class ScenePopupPagesTest {

    private val callback = object : BiConsumer<Fragment, Boolean> {
        override fun accept(fragment: Fragment, done: Boolean) {}
    }

    private fun stopsAtHiddenColour(block: () -> Unit) =
        generateSequence(runCatching(block).exceptionOrNull()) { it.cause }.any { it is StringIndexOutOfBoundsException }

    /** Shows the pop-up's page as its host does; true when it stops at the pop-up's hidden highlight colour (""). */
    private fun showStopsAtHiddenColour(popup: BaseTabProvider): Pair<Fragment, Boolean> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ViewModelProvider(activity).get(AdSplashViewModel::class.java).apply {
            config = popup
            adInfo = FlowAdConfig(1, true)
        }
        val page = popup.createFragment(callback)!!
        // the finger guide's animation name is hidden too: its load is held, so that no late failure reaches a later test
        val lottie = LottieTask.EXECUTOR
        LottieCompositionFactory.clearCache(activity)
        LottieTask.EXECUTOR = Executor { }
        try {
            return page to stopsAtHiddenColour {
                activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
                shadowOf(Looper.getMainLooper()).idle()
            }
        } finally {
            LottieTask.EXECUTOR = lottie
            LottieCompositionFactory.clearCache(activity)
        }
    }

    /** The news pop-up opens the teaser page, the Wi-Fi disconnect pop-up the preview page; both stop at the hidden colour. */
    @Test
    fun popupPagesOpenAndStopAtHiddenColour() {
        val (teaser, teaserStopped) = showStopsAtHiddenColour(NewsPopTab().apply { type = 0 })
        assertTrue(teaser is ScenesFragment && teaserStopped)
        val (preview, previewStopped) = showStopsAtHiddenColour(WifiDisconnectPopup())
        assertTrue(preview is ScenesPreFragment && previewStopped)
    }

    @Test
    fun junkPopupsShowAboveTwentyMegabytesAndTheirCleanStepSubtracts() = runBlocking {
        val qq = CacheCleanPopup()
        // its message highlights the size in a hidden colour (""): prepare stops there and answers false
        assertFalse(qq.prepare(null))
        assertFalse(qq.canShow(null))
        qq.items.add(MediaItem2(size = 21L * 1024 * 1024))
        qq.totalBytes = 21L * 1024 * 1024
        assertTrue(qq.canShow(null))
        assertTrue(qq.taskGroup()!!.items!![0].action())
        assertEquals(0L, qq.totalBytes)
        assertFalse(qq.canShow(null))
        assertEquals(3, StorageCleaner().taskGroup()!!.items!!.size)
    }
}
