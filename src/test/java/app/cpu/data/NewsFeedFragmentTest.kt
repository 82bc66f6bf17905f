/*
 * Exercises the news feed stack from end to end. ConfigBuilder builds a NewsFeedTabFragment from a
 * route config, and that fragment hosts NewsFeedFragment pages. A FeedLoader turns FeedApi pages
 * into rows, and a selector picks each row's binder. A recording NativeAdCache.Loader appends
 * load, refresh and release to calls, so tests can check the order in which they are driven.
 * NewsFeedServer and FeedCache.cachedPages are object-level state and are reset after each test.
 * Server answers arrive on another thread, so some tests poll with idleUntil.
 */
package app.cpu.data

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import ad.cpu.feed.CpuAdData
import ad.cpu.feed.CpuAdRequest
import ad.cpu.feed.CpuNativeAd
import app.ads.config.AppConfig
import app.base.core.lib.common.resource.Resource
import app.cpu.data.server.NewsFeedServer
import app.feed.adapter.AdFeedAdapter
import app.feed.adapter.FeedAdapter
import app.feed.adapter.FeedItemTypeLambda
import app.feed.adapter.FeedItemTypeSelector
import app.feed.adapter.MixedFeedAdapter
import app.fragmentroute.RouteCache
import app.launch.tasks.ConfigBuilder
import app.guide.key.GuideKey
import app.page.databinding.NewsFeedBinding
import app.page.databinding.NewsFeedTabBinding
import app.startup.AutoSizeInitializer
import io.reactivex.rxjava3.core.Observable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The news list of one channel (NewsFeedFragment, FeedLoader) under the feed's channel tabs, and its rows; the news
 * feed server's channels and pages fetched ahead (its address is not in the tree: the local stand-in answers).
 */
@RunWith(RobolectricTestRunner::class)
class NewsFeedFragmentTest {

    /**
     * Written only by presenter; JUnit builds a new instance of the class for each test, so every
     * test starts with an empty list.
     */
    private val calls = mutableListOf<String>()
    /**
     * Only load, refresh and release are recorded; the other callbacks do nothing. An assertion on
     * calls therefore sees just those three names.
     */
    private val presenter = object : NativeAdCache.Loader {
        override fun setUrl(url: String) {}
        override fun load() { calls += "load" }
        override fun refresh() { calls += "refresh" }
        override fun cancel() {}
        override fun setKey(key: String) {}
        override fun release() { calls += "release" }
        override fun onSuccess(request: Any) {}
        override fun onError(it: Any) {}
    }

    @Before
    fun startUp() {
        AutoSizeInitializer.appContext = ApplicationProvider.getApplicationContext()
    }

    @After
    fun resetServer() {
        // The server's channels and feed outlive a test; without this reset, a later test would
        // get the previous answer.
        NewsFeedServer.channels = ListResponse()
        NewsFeedServer.feed = emptyList()
        // The cache is cleared under the same lock that the tests take while polling it.
        synchronized(FeedCache.cachedPages) { FeedCache.cachedPages.clear() }
    }

    /** Idles the main looper until [done] (the server answers on another thread), for 5 s at most. */
    private fun idleUntil(done: () -> Boolean) {
        // The looper is idled before each check, so a result already posted is handled even when
        // it arrives in time for the first pass. Reaching the deadline returns without failing.
        val end = System.currentTimeMillis() + 5000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        } while (System.currentTimeMillis() < end)
    }

    /**
     * The title goes into timestamp, which the rows and assertions read, and the footer into
     * category. An empty footer selects the ad row binder.
     */
    private fun entry(title: String, footer: String = "news") = FeedEntry().apply { timestamp = title; category = footer }

    /**
     * Each fetchItems call returns the next prepared page, whatever page number is asked for. Past
     * the end it returns Observable.never(), so further requests stay pending. For example,
     * api(failing, ok) fails the first call, answers the second and never answers a third.
     * fetchChannels completes with no channels.
     */
    private fun api(vararg pages: Observable<List<FeedEntry>>) = object : FeedApi {
        var next = 0
        override fun fetchItems(page: Int, pageSize: Int) = pages.getOrElse(next++) { Observable.never() }
        override fun fetchChannels() = Observable.empty<List<AdItem>>()
    }

    @Test
    fun tabPageIsTheChannelsNewsListLoadingItsCpuFeed() {
        // the lock-screen module's tab page builder (RouteCache.fragmentCache, route /kls/kl)
        val tabs = ConfigBuilder().apply(1, RouteCache.RouteParams(NativeAdCache.CONFIG, false, false)
            .apply { attached = true }) as NewsFeedTabFragment
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tabs).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        // The CONFIG route gives 12 channel tabs. After the first idle the tab fragment holds
        // exactly one child page, which single() requires.
        assertEquals(12, (tabs.binding as NewsFeedTabBinding).tabLayout.tabCount)
        val page = tabs.childFragmentManager.fragments.single() as NewsFeedFragment
        val source = page.viewModel.api as CpuAdRequest
        // The page's CpuAdRequest takes the first pending channel's url as its ad place id.
        assertEquals(tabs.pendingItems.get()[0].url, source.adPlaceId)
        // the Baidu SDK stand-in has no content: the first page fails, the spinner stops
        assertTrue(page.viewModel.itemsSubject.value is Resource.Failure)
        assertFalse((page.binding as NewsFeedBinding).refreshLayout.isRefreshing)
    }

    /** A feed config other than the news SDK's takes its channel tabs from the news feed server (PageDataSource). */
    @Test
    fun tabPageOfAFeedConfigShowsTheFeedServersChannels() {
        NewsFeedServer.channels = ListResponse(listOf(AdItem("Sport", "s1", "news"), AdItem("Tech", "t1", "news")))
        val config = AppConfig().apply { sdkType = "feed" }
        val tabs = ConfigBuilder().apply(1, RouteCache.RouteParams(config, false, false)
            .apply { attached = true }) as NewsFeedTabFragment
        // With sdkType "feed", the tab fragment takes its pages from PageDataSource rather than
        // the CONFIG channel list.
        assertTrue(tabs.pageStore is PageDataSource)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tabs).commitNow()
        val tabLayout = (tabs.binding as NewsFeedTabBinding).tabLayout
        // Channels arrive off the main thread, so the test polls until the first page fragment is
        // added before it reads the tabs.
        idleUntil { tabs.childFragmentManager.fragments.isNotEmpty() }
        assertEquals(listOf("Sport", "Tech"),
            (0 until tabLayout.tabCount).map { (tabLayout.getTabAt(it)!!.customView as TextView).text.toString() })
        val page = tabs.childFragmentManager.fragments.single() as NewsFeedFragment
        // The first server channel's id, s1, becomes the first page's ad place id.
        assertEquals("s1", (page.viewModel.api as CpuAdRequest).adPlaceId)
    }

    /** When a news list's views go, a page of entries is fetched ahead from the news feed server into FeedCache. */
    @Test
    fun aClosedListFetchesAPageAheadFromTheFeedServer() {
        NewsFeedServer.feed = listOf(entry("ahead"))
        val page = NewsFeedFragment()
        page.presenter = presenter
        // An api() with no pages leaves every list request pending, so only the fetch-ahead
        // reaches NewsFeedServer.
        page.viewModelFactory = NewsFeedFragment.ViewModelFactory(api(), presenter, NativeAdCache.CONFIG)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        activity.supportFragmentManager.beginTransaction().remove(page).commitNow()
        idleUntil { synchronized(FeedCache.cachedPages) { FeedCache.cachedPages.isNotEmpty() } }
        // The cache holds exactly one page, and its one entry carries the title the server was
        // given.
        assertEquals(listOf("ahead"), FeedCache.cachedPages.single().map { it.timestamp })
    }

    @Test
    fun rowsShowTheLoadedEntriesWithAdSlots() {
        val page = NewsFeedFragment()
        page.presenter = presenter
        page.viewModelFactory = NewsFeedFragment.ViewModelFactory(
            api(Observable.just(listOf(entry("first"), entry("second"), entry("third")))), presenter, NativeAdCache.CONFIG)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        // Three entries become five rows: entry, entry, ad slot, entry, ad slot. GuideKey rows sit
        // at positions 2 and 4.
        val items = page.viewModel.itemsSubject.value!!.data!!
        assertEquals(listOf(TabItemData::class, TabItemData::class, GuideKey::class, TabItemData::class, GuideKey::class),
            items.map { it::class })
        val list = (page.binding as NewsFeedBinding).recyclerView
        // measure(0, 0) measures the list with unspecified size; the 480x2000 layout then creates
        // rows, so child 0 is the first entry's row.
        list.measure(0, 0); list.layout(0, 0, 480, 2000)
        assertEquals("first", list.getChildAt(0).findViewById<TextView>(ViewIds.title).text.toString())
        // Opening the page refreshes the presenter, then loads it; release is not called while the
        // page is shown.
        assertEquals(listOf("refresh", "load"), calls)
    }

    @Test
    fun loaderRules() {
        // The loader's four pages are used in order: an error, [CpuAdData, a], an error, then [b].
        val failing = Observable.error<List<FeedEntry>>(IllegalStateException())
        val loader = FeedLoader(api(failing, Observable.just(listOf(CpuAdData(), entry("a"))), failing, Observable.just(listOf(entry("b")))),
            presenter, NativeAdCache.CONFIG)
        // The first refresh(true) gets the error: the subject holds a Failure, and the presenter
        // is refreshed and then released.
        loader.refresh(true)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(loader.itemsSubject.value is Resource.Failure)
        assertEquals(listOf("refresh", "release"), calls)
        // The second refresh(true) gets [CpuAdData, a]; its CpuAdData becomes the CpuNativeAd in
        // row 0.
        loader.refresh(true)
        shadowOf(Looper.getMainLooper()).idle()
        val first = loader.itemsSubject.value!!.data!!
        assertTrue(first[0] is CpuNativeAd)
        // a failed next page keeps the rows; a later one is appended after them
        loader.refresh(false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(first, loader.itemsSubject.value!!.data)
        loader.refresh(false)
        shadowOf(Looper.getMainLooper()).idle()
        // The fourth page's single entry b adds three rows, so the list grows by 3.
        assertEquals(first.size + 3, loader.itemsSubject.value!!.data!!.size)
    }

    @Test
    fun rowBinderIsChosenByFooterAndImages() {
        // The wrapped selector is called with a position and an item and returns the binder class
        // to use.
        val pick = FeedItemTypeLambda(FeedItemTypeSelector())
        val three = TabItemData("", entry("x").apply { tagList = listOf("a", "b", "c") })
        // Three tags select MixedFeedAdapter. The default footer "news" without tags selects
        // FeedAdapter.
        assertEquals(MixedFeedAdapter::class, pick(0, three))
        assertEquals(FeedAdapter::class, pick(0, TabItemData("", entry("x"))))
        // the ad footer is hidden (""): an entry without a footer takes the ad row
        assertEquals(AdFeedAdapter::class, pick(0, TabItemData("", entry("x", footer = ""))))
    }
}
