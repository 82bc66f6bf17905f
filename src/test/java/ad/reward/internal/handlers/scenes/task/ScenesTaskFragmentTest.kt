/*
 * Runs ScenesTaskFragment inside a Robolectric activity whose AdSplashViewModel holds a
 * NewsPopupProvider3 config and a ready outcome. After the wait it checks the adapter's items,
 * each step's state, the adapter bound to the recycler view, and the result passed to
 * pendingResult. A second test calls TaskDataResponse directly, with a provider whose config has
 * no steps.
 */
package ad.reward.internal.handlers.scenes.task

import ad.reward.internal.handlers.AdSplashViewModel
import ad.reward.internal.handlers.TaskDataResponse
import app.download.model.Consumer
import app.news.BaseTabProvider
import kotlinx.coroutines.runBlocking
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.download.model.BiConsumer
import app.download.model.Outcome
import app.model.NamedAction
import app.news.popup.NewsPopupProvider3
import flow.popup.model.FlowAdConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** The scene pop-up's steps page: lists the pop-up's steps, runs them one by one, then hands back its result. */
@RunWith(RobolectricTestRunner::class)
class ScenesTaskFragmentTest {

    @Test
    fun pageRunsThePopupStepsAndReportsDone() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val popup = NewsPopupProvider3()
        // Set on the activity's view model before the page is added, so these values are in place
        // when the page starts.
        ViewModelProvider(activity).get(AdSplashViewModel::class.java).apply {
            config = popup
            adInfo = FlowAdConfig(1, true)
            readyLiveData.value = Outcome(0, "", true)
        }
        val results = mutableListOf<Boolean>()
        val page = ScenesTaskFragment()
        page.pendingResult = object : BiConsumer<Fragment, Boolean> {
            override fun accept(Items: Fragment, selection: Boolean) {
                // The callback must receive the page itself as its fragment.
                assertSame(page, Items)
                results.add(selection)
            }
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // Advancing the main looper by three seconds gives the steps time to run before the
        // checks.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS)

        val steps = popup.taskGroup()!!.items!!
        assertEquals(steps, page.adapter.items)
        // After the wait, every step is expected to be in state 3.
        assertTrue(steps.all { (it as NamedAction).state == 3 })
        assertSame(page.adapter, page.binding.let { (it as app.page.databinding.ScenesTaskBinding).recyclerView.adapter })
        // The result is reported exactly once, and it is true.
        assertEquals(listOf(true), results)
    }

    @Test
    fun popupWithoutStepsIsDoneWithoutRunningAny() = runBlocking {
        val model = AdSplashViewModel()
        model.config = object : BaseTabProvider() {
            override fun iconRes() = 0
            // The config comes from NewsPopupProvider3.currentItem(), which here offers no steps
            // to run.
            override fun createConfig() = NewsPopupProvider3().currentItem()
        }
        val results = mutableListOf<Boolean>()
        TaskDataResponse(model, Consumer { results.add(it) })
        assertEquals(listOf(true), results)
        // TaskDataResponse reports true at once and leaves itemsLiveData unset.
        assertEquals(null, model.itemsLiveData.value)
    }
}
