package com.vellafen.apiimpl.news.manager

import ads.cpu.nativeads.CpuAdRepository
import app.download.model.Consumer
import app.download.model.Outcome
import app.feed.model.DisplayItem
import app.feed.model.EndpointInfo
import app.ui.fragment.host.ProviderRegistry
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import app.startup.AutoSizeInitializer
import androidx.test.core.app.ApplicationProvider
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NewsLoadManagerTest {

    /** The app context the start-up provider (not started under Robolectric) hands to its holder. */
    @Before
    fun startUp() {
        AutoSizeInitializer.appContext = ApplicationProvider.getApplicationContext()
    }

    @After
    fun reset() {
        ProviderRegistry.shared.listeners.value = Outcome(1, "", null)
        ProviderRegistry.shared.autoRefresh = true
    }

    private fun endpoint(url: String) {
        ProviderRegistry.shared.listeners.value = Outcome(0, "", EndpointInfo(url, ""))
    }

    /** The current endpoint picks the source: the Baidu content feed for kind 1, the news api otherwise. */
    @Test
    fun currentEndpointPicksTheSource() {
        endpoint("")
        assertSame(CpuAdRepository.Instance, NewsLoadManager.instance.dataSource)
        endpoint("news")
        assertEquals("News360Impl", NewsLoadManager.instance.dataSource.javaClass.simpleName)
    }

    /**
     * The cache refresh (what the lock screen's news waits for) asks the news api for its tabs; the api's base url
     * is hidden, so no service is made, the refresh answers false and nothing is kept; a page load fails too.
     */
    @Test
    fun refreshStopsAtTheHiddenNewsApiUrl() = runBlocking {
        endpoint("news")
        val done = CountDownLatch(1)
        var ok: Boolean? = null
        NewsCacheManager.instance.load(Consumer { ok = it; done.countDown() })
        assertTrue(done.await(10, TimeUnit.SECONDS))
        assertEquals(false, ok)
        assertNull(NewsCacheManager.instance.newsCache)
        assertFalse(NewsLoadManager.instance.loadNews("c1", 1).isSuccess())
    }

    /**
     * A first page is kept as a JSON file named by the key's digest; reading it back as history stops at the hidden
     * charset name, so no history comes back. With auto refresh off nothing is kept.
     */
    @Test
    fun keptPageHistoryStopsAtHiddenCharset() = runBlocking {
        endpoint("news")
        val source = NewsLoadManager.instance.dataSource
        val item = DisplayItem().apply { label = "headline"; note = "https://example.org/a" }
        assertTrue(source.cacheNews("kept", listOf(item)))
        assertTrue((source as ads.cpu.nativeads.News360Impl).getCacheFile("kept").readText().contains("headline"))
        assertNull(source.loadHistory("kept"))
        ProviderRegistry.shared.autoRefresh = false
        assertFalse(source.cacheNews("other", listOf(item)))
        assertFalse(source.getCacheFile("other").exists())
    }
}
