/*
 * Checks how PageComponent wires a NewsFeedFragment that nothing else set up. The first test
 * attaches the page to a real activity, then checks that the presenter is a SelectBinding and that
 * the view model's api is a CpuAdRequest built with an empty place id and the activity as context.
 * It also checks that the presenter is the model's view and that the scheduler is
 * NativeAdCache.CONFIG. The second test builds the component by hand over an unattached Fragment
 * and expects onResult to throw.
 */
package app.cpu.data

import ad.cpu.feed.CpuAdRequest
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.startup.AutoSizeInitializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The news list page's component (PageComponent), which wires a page that nothing injected. */
@RunWith(RobolectricTestRunner::class)
class PageComponentTest {

    @Test
    fun aPageNothingInjectedIsWiredByItsComponent() {
        AutoSizeInitializer.appContext = ApplicationProvider.getApplicationContext()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val page = NewsFeedFragment()
        // commitNow attaches the page synchronously, and the following idle runs work posted to
        // the main looper, so the wiring is finished before any assertion reads it.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(page.presenter is SelectBinding)
        val feed = page.viewModel.api as CpuAdRequest
        // the page's place id and label: "" as the hand wiring passes them; the context is the page's own
        assertEquals("", feed.adPlaceId)
        // assertSame checks identity: the feed must hold the activity itself, not the application
        // context.
        assertSame(activity, feed.appContext)
        assertSame(page.presenter, page.viewModel.view)
        assertSame(NativeAdCache.CONFIG, page.viewModel.scheduler)
    }

    @Test
    fun aComponentOfAPageWithoutContextFailsAtItsFeed() {
        // This Fragment is never added to a host, so it has no context to hand the feed.
        val module = ContextModule(Fragment(), "7", "news", NativeAdCache.CONFIG)
        assertThrows(NullPointerException::class.java) {
            PageComponent(module, AppModule(), PageComponent.PageComponentTag()).onResult(NewsFeedFragment())
        }
    }
}
