/*
 * Exercises the lock-screen module reached through ARouter. Navigating to it installs
 * LockScreenFragmentFactory into FragmentHost.shared. RouteCache.fragmentCache, or a
 * ConfigBuilder, turns a page index plus RouteParams into a NewsFeedTabFragment whose data source
 * and host depend on the preload and news-ad flags. Pages are then hosted in a real activity so
 * their channel tabs can be counted.
 */
package app.launch.tasks

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import ad.cpu.feed.AdListProvider
import ad.cpu.feed.ChannelRepository
import app.cpu.data.AdItem
import app.cpu.data.FeedApi
import app.cpu.data.FeedEntry
import app.cpu.data.Items
import app.cpu.data.NativeAdCache
import app.cpu.data.NewsFeedTabFragment
import app.cpu.data.SelectBinding
import app.fragmentroute.RouteCache
import app.lockscreen.LockScreenFragmentFactory
import app.page.databinding.NewsFeedTabBinding
import app.startup.AutoSizeInitializer
import app.ui.fragment.host.FragmentHost
import androidx.test.core.app.ApplicationProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.tz.gg.pipe.kl.KL
import io.reactivex.rxjava3.core.Observable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The lock-screen module (route /kls/kl): registers the lock screen's pages and builds the news feed's channel tabs. */
@RunWith(RobolectricTestRunner::class)
class LockScreenModuleTest {

    @Before
    fun startUp() {
        AutoSizeInitializer.appContext = ApplicationProvider.getApplicationContext()
    }

    @After
    fun clear() {
        // Resets the shared fragment host, which the routed module fills in the first test, so the
        // factory does not carry into other tests.
        FragmentHost.shared.value = null
    }

    /**
     * Both tests build their params this way and differ only in the preload and news-ad flags,
     * with attached set to true.
     */
    private fun params(preload: Boolean, useNewsAd: Boolean) =
        RouteCache.RouteParams(NativeAdCache.CONFIG, preload, useNewsAd).apply { attached = true }

    /**
     * Commits the page synchronously into the activity's content view, then idles the main looper
     * so that loads posted during creation finish before the binding is read.
     */
    private fun show(page: NewsFeedTabFragment): NewsFeedTabBinding {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return page.binding as NewsFeedTabBinding
    }

    @Test
    fun routedModuleRegistersTheLockScreenPagesAndBuildsTheFeedTabs() {
        // Navigating the route builds the module and, as a side effect, registers
        // LockScreenFragmentFactory in FragmentHost.shared, which the next line checks.
        val module = ARouter.getInstance().build("/kls/kl").navigation() as KL
        assertTrue(FragmentHost.shared.value is LockScreenFragmentFactory)
        // Index 1 with neither flag gives a page backed by ChannelRepository and hosted by Items.
        val page = RouteCache.fragmentCache.apply(1, params(preload = false, useNewsAd = false)) as NewsFeedTabFragment
        assertTrue(module.isActive())
        assertTrue(page.pageStore is ChannelRepository)
        assertTrue(page.host is Items)
        // With that store, the shown page builds 12 channel tabs.
        assertEquals(12, show(page).tabLayout.tabCount)
    }

    @Test
    fun builderRulesAndAFailedChannelLoad() {
        val builder = ConfigBuilder()
        // Index 0 is rejected: apply throws.
        assertTrue(runCatching { builder.apply(0, params(false, false)) }.isFailure)
        // Setting both preload and news ad switches the store to AdListProvider and the host to
        // SelectBinding.
        val preloaded = builder.apply(1, params(preload = true, useNewsAd = true)) as NewsFeedTabFragment
        assertTrue(preloaded.pageStore is AdListProvider)
        assertTrue(preloaded.host is SelectBinding)
        // Replacing the store before the page is shown makes the channel load fail with an error
        // while the item load returns empty.
        preloaded.pageStore = object : FeedApi {
            override fun fetchItems(page: Int, pageSize: Int) = Observable.empty<List<FeedEntry>>()
            override fun fetchChannels() = Observable.error<List<AdItem>>(IllegalStateException())
        }
        val binding = show(preloaded)
        // A failed channel load leaves no tabs and hides the loading view.
        assertEquals(0, binding.tabLayout.tabCount)
        assertEquals(View.GONE, binding.loadingView.visibility)
    }
}
