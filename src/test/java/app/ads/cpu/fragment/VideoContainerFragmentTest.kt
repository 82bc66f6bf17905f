package app.ads.cpu.fragment

import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.download.model.Outcome
import app.feed.model.EndpointInfo
import app.news.list.NewsSingleFragment
import app.news.multi.NewsMultiFragment
import app.startup.AutoSizeInitializer
import app.ui.fragment.host.ProviderRegistry
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** The lock screen's news host shows the news page the current news source calls for. */
@RunWith(RobolectricTestRunner::class)
class VideoContainerFragmentTest {

    @Before
    fun startUp() {
        AutoSizeInitializer.appContext = ApplicationProvider.getApplicationContext()
    }

    /** The hosts stay observing the shared source: leave it failed (no endpoint) for the tests after. */
    @After
    fun reset() {
        ProviderRegistry.shared.listeners.value = Outcome(1, "", null)
    }

    private fun host(
        position: Int,
        controller: ActivityController<AppCompatActivity> = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
    ): VideoContainerFragment {
        val activity = controller.get()
        val fragment = VideoContainerFragment().apply { arguments = Bundle().apply { putInt("", position) } }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /** A loaded source puts the page of the host's position into it: one channel's list at position 1. */
    @Test
    fun loadedSourceShowsTheNewsPageOfThePosition() {
        ProviderRegistry.shared.listeners.value = Outcome(0, "", EndpointInfo("", ""))
        val list = host(1)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(list.child is NewsSingleFragment)
        assertTrue(list.child!!.isAdded)
        assertEquals(View.GONE, list.binding.emptyView.visibility)
    }

    /** At position 0 the host shows the channel tabs page, which binds its error view and fills its tabs from the source. */
    @Test
    fun loadedSourceShowsTheChannelTabsAtPositionZero() {
        ProviderRegistry.shared.listeners.value = Outcome(0, "", EndpointInfo("", ""))
        val tabs = host(0)
        shadowOf(Looper.getMainLooper()).idle()
        val page = tabs.child as NewsMultiFragment
        assertTrue(page.binding.tabLayout.tabCount > 0)
        assertEquals(View.GONE, page.binding.errorLayout.rootLayout.visibility)
    }

    /** A failed source load shows the empty view and no page. */
    @Test
    fun failedSourceShowsTheEmptyView() {
        ProviderRegistry.shared.listeners.value = Outcome(1, "", null)
        val fragment = host(0)
        assertNull(fragment.child)
        assertEquals(View.VISIBLE, fragment.binding.emptyView.visibility)
    }

    /** Closing the screen (stopped, then destroyed) takes the shown page out without a state-loss crash. */
    @Test
    @Config(application = android.app.Application::class)
    fun closingTheScreenTakesTheShownPageOut() {
        ProviderRegistry.shared.listeners.value = Outcome(0, "", EndpointInfo("", ""))
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val list = host(1, controller)
        shadowOf(Looper.getMainLooper()).idle()
        controller.pause().stop().destroy()
        assertNull(list.child)
    }
}
