package app.scenes2

import ad.reward.internal.handlers.AdSplashViewModel
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.download.model.BiConsumer
import app.download.model.TriConsumer
import app.news.popup.NewsPopupProvider3
import app.page.databinding.ItemLayoutBinding
import app.page.databinding.ScenesBatteryBinding
import app.scenes.ui.ScenesFragment
import com.airbnb.lottie.LottieTask
import flow.popup.model.FlowAdConfig
import java.util.concurrent.Executor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The scene pop-up teasers: they show the pop-up's texts and hand back the user's choice to the pop-up. */
@RunWith(RobolectricTestRunner::class)
class ScenesPreFragmentTest {

    private fun host(): FragmentActivity {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ViewModelProvider(activity).get(AdSplashViewModel::class.java).apply {
            config = NewsPopupProvider3()
            adInfo = FlowAdConfig(1, true)
        }
        return activity
    }

    private fun show(activity: FragmentActivity, page: Fragment) {
        // the finger guide's animation name is hidden (""): Lottie reports it unparsable, where the guide stops;
        // its load runs here, so that its failure does not reach a later test
        val lottie = LottieTask.EXECUTOR
        val loads = mutableListOf<Runnable>()
        LottieTask.EXECUTOR = Executor { loads.add(it) }
        try {
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
            runCatching { shadowOf(Looper.getMainLooper()).idle() }
            runCatching { loads.forEach { it.run() } }
        } finally {
            LottieTask.EXECUTOR = lottie
        }
    }

    /** The preview page shows the pop-up's button text and, after the configured delay, hands back to the pop-up. */
    @Test
    fun previewHandsBackAfterItsDelay() {
        val activity = host()
        val results = mutableListOf<Boolean>()
        val page = ScenesPreFragment.newInstance(object : BiConsumer<Fragment, Boolean> {
            override fun accept(fragment: Fragment, done: Boolean) {
                results.add(done)
            }
        })
        show(activity, page)
        val item = NewsPopupProvider3().currentItem()
        assertEquals(item.buttonText, (page.binding as ItemLayoutBinding).button.text.toString())
        assertEquals(listOf(item.cancelable), results)
    }

    /** The battery teaser's action button hands back "accepted" with choice 1, once. */
    @Test
    fun teaserActionHandsBackChoiceOne() {
        val activity = host()
        val choices = mutableListOf<Int>()
        val page = ScenesFragment.newInstance(object : TriConsumer<Fragment, Boolean, Int> {
            override fun accept(fragment: Fragment, ok: Boolean, choice: Int) {
                assertSame(page(activity), fragment)
                choices.add(choice)
            }
        })
        show(activity, page)
        val binding = page.binding as ScenesBatteryBinding
        // after the hand-back the click reports its event under a name unmasked in place
        runCatching { binding.btnAction.performClick() }
        assertEquals(listOf(1), choices)
    }

    private fun page(activity: FragmentActivity) = activity.supportFragmentManager.fragments.last()
}
