/*
 * Drives the news article screen through its launcher and its Robolectric lifecycle. open() starts
 * it as a caller would and returns the intent Robolectric recorded, which each test feeds to
 * buildActivity. The tests check that the web view loads the intent's url, that the view-model's
 * progress, loading and canLoad values drive the progress bar and error layer, that the caller's
 * Consumer hears true only after the close button and the end of the lifecycle, and that an intent
 * without a url finishes the screen at once.
 */
package app.news.web

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.download.model.Consumer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class NewsDetailActivityTest {

    /**
     * Written only by the Consumer given in open; null means the callback has not fired yet.
     */
    private var finished: Boolean? = null

    private fun open(url: String): Intent {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Robolectric records this start instead of running it, so the intent can be read back
        // below.
        NewsDetailActivity.Launcher.startActivity(app, "t", url, Consumer<Boolean> { finished = it })
        // Takes the recorded intent off the shadow application's queue of started activities.
        return shadowOf(app).nextStartedActivity
    }

    /** The launcher opens the article page, which loads the article and closes from its close button. */
    @Test
    fun rowClickOpensArticlePage() {
        val intent = open("https://example.org/article")
        assertEquals(NewsDetailActivity::class.java.name, intent.component!!.className)
        // setup() runs create, start, postCreate, resume and visible in that order.
        val controller = Robolectric.buildActivity(NewsDetailActivity::class.java, intent).setup()
        val activity = controller.get()
        // Idling the main looper lets posted work run before the loaded url is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("https://example.org/article", shadowOf(activity.binding.webView).lastLoadedUrl)
        assertEquals(View.GONE, activity.binding.toolbar.toolbarAction.visibility)
        activity.binding.closeButton.performClick()
        assertTrue(activity.isFinishing)
    }

    /** The page's state drives its views: progress, the progress bar while loading, the error layer on failure. */
    @Test
    fun pageStateDrivesViews() {
        val activity = Robolectric.buildActivity(NewsDetailActivity::class.java, open("https://example.org/b")).setup().get()
        // The three values are set and the views read right after, with no looper idle between.
        activity.viewModel.progress.value = 40
        activity.viewModel.loading.value = true
        activity.viewModel.canLoad.value = false
        assertEquals(40, activity.binding.progressBar.progress)
        assertEquals(View.VISIBLE, activity.binding.progressBar.visibility)
        assertEquals(View.VISIBLE, activity.binding.stateLayer.stateView.visibility)
        // Reversing both values checks that the views follow the state back, not only the first
        // change.
        activity.viewModel.loading.value = false
        activity.viewModel.canLoad.value = true
        assertEquals(View.GONE, activity.binding.progressBar.visibility)
        assertEquals(View.GONE, activity.binding.stateLayer.stateView.visibility)
    }

    /** Recreated (as on rotation), the page keeps its caller's callback, which hears only the real close. */
    @Test
    @Config(application = android.app.Application::class)
    fun recreatedPageTellsItsCallerOnlyWhenClosed() {
        val controller = Robolectric.buildActivity(NewsDetailActivity::class.java, open("https://example.org/c")).setup()
        // Recreation destroys and rebuilds the activity; finished staying null shows that destroy
        // does not report to the caller.
        controller.recreate()
        assertNull(finished)
        controller.get().binding.closeButton.performClick()
        // Only after the close and the full end of the lifecycle does the callback hear true.
        controller.pause().stop().destroy()
        assertEquals(true, finished)
    }

    /** Without a url the page closes at once. */
    @Test
    fun noUrlCloses() {
        // Built by hand, so the intent carries no url extra.
        val intent = Intent(ApplicationProvider.getApplicationContext(), NewsDetailActivity::class.java)
        val activity = Robolectric.buildActivity(NewsDetailActivity::class.java, intent).setup().get()
        assertTrue(activity.isFinishing)
    }
}
