package ui.scenes.result

import ad.reward.internal.handlers.AdSplashViewModel
import android.app.Application
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.download.model.BiConsumer
import app.feature.scenes.display.generated.databinding.LayoutIds
import app.news.popup.NewsPopupProvider3
import com.airbnb.lottie.LottieTask
import flow.popup.model.FlowAdConfig
import java.time.Duration
import java.util.concurrent.Executor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The scene pop-up's result card, shown in a screen whose pop-up model holds the pop-up and its ad info. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScenesResultFragmentTest {

    /** The card shows the result lines the pop-up's steps wrote and, once the ad info's delay has passed, hands back. */
    @Test
    fun resultCardShowsTheResultLinesAndHandsBackAfterTheDelay() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = controller.get()
        val popup = NewsPopupProvider3()
        // the steps write their results into the pop-up's kept texts
        popup.currentItem().negativeLabel = "3 apps closed"
        popup.currentItem().neutralLabel = "512 MB freed"
        ViewModelProvider(activity).get(AdSplashViewModel::class.java).apply {
            config = popup
            adInfo = FlowAdConfig(1, true).apply { delaySeconds = 2 }
        }
        val handedBack = mutableListOf<Pair<Fragment, Boolean>>()
        val page = ScenesResultFragment().apply {
            dismissCallback = object : BiConsumer<Fragment, Boolean> {
                override fun accept(fragment: Fragment, done: Boolean) {
                    handedBack.add(fragment to done)
                }
            }
        }

        // the card's animation name is hidden (""): its load is held here and run, so its failure stays in this test
        val lottie = LottieTask.EXECUTOR
        val loads = mutableListOf<Runnable>()
        LottieTask.EXECUTOR = Executor { loads.add(it) }
        try {
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
            shadowOf(Looper.getMainLooper()).idle()
            val binding = page.binding as LayoutIds
            assertEquals("3 apps closed", binding.negativeLabelText.text.toString())
            assertEquals("512 MB freed", binding.neutralLabelText.text.toString())

            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900))
            assertTrue(handedBack.isEmpty())
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            assertEquals(1, handedBack.size)
            assertSame(page, handedBack[0].first)
            assertTrue(handedBack[0].second)
            // the callback is let go: nothing more is handed back
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
            assertEquals(1, handedBack.size)
            runCatching { loads.forEach { it.run() } }
        } finally {
            LottieTask.EXECUTOR = lottie
            controller.pause().stop().destroy()
        }
    }
}
