/*
 * Loads pages of news for a list inside coroutines started by BaseViewModel's launch, and posts
 * each result to refreshResult or loadMoreResult. A stored page from NewsCacheManager is used when
 * its type matches the current network type and its key matches; otherwise the page comes from
 * NewsLoadManager. A failed refresh then reads stored history, which may post a second value to
 * refreshResult. appendPlaceholders spaces ActionItem entries through each page and uses firstPage
 * and pendingCount to keep the spacing across pages, so it expects pages in order, starting with
 * isRefresh set.
 */
package app.news.list

import androidx.lifecycle.MutableLiveData
import com.vellafen.apiimpl.news.manager.NewsCacheManager
import com.vellafen.apiimpl.news.manager.NewsLoadManager
import app.action.ActionItem
import app.modules.news.impl.repository.NewsRepository
import app.client.feature.news.webview.adtemplate.MediaPicViewBuilder
import app.client.feature.news.webview.adtemplate.ImageTextViewBuilder
import app.webview.adtemplate.NewsVideoAdView
import app.ui.fragment.host.LogTag
import app.ui.fragment.host.ProviderRegistry
import app.feed.model.DisplayItem
import app.log.log
import app.download.model.Outcome
import app.ui.base.fragment.BaseViewModel
import com.guard.runtime.strings.codec.ByteStringDecoder
import java.util.concurrent.atomic.AtomicInteger
import oO0Oo0Oo.OooOO0o.o0oo0oo

class NewsSingleViewModel(
    private val repository: NewsRepository
) : BaseViewModel() {

    private var firstPage = true
    /**
     * Last page that loaded with success; a refresh asks for page 1 and a load-more asks for this
     * value plus one.
     */
    private var pageIndex = AtomicInteger(0)
    private var pendingCount = 0

    val refreshResult = MutableLiveData<Outcome<List<DisplayItem>>>()
    val loadMoreResult = MutableLiveData<Outcome<List<DisplayItem>>>()

    /**
     * The first gap uses retryCount and every later gap uses maxRetries, chosen by whether a
     * placeholder has been placed since the last refresh.
     */
    val startOffset: Int
        get() = if (firstPage) {
            ProviderRegistry.shared.retryCount
        } else {
            ProviderRegistry.shared.maxRetries
        }

    fun loadNews(isRefresh: Boolean, key: String?) {
        launch {
            val targetPage = if (isRefresh) 1 else pageIndex.get() + 1

            // A cached page is used once when it matches the current network type and key
            val result = when {
                NewsCacheManager.instance.currentType == NewsLoadManager.instance.networkType &&
                    key == NewsCacheManager.instance.lastKey -> {
                    val items = NewsCacheManager.instance.newsCache
                    if (!items.isNullOrEmpty()) {
                        LogTag.NEWS.log(
                            o0oo0oo.oOo0o0O0(byteArrayOf(), 11),
                            ByteStringDecoder.decode(byteArrayOf(), 53)
                        )
                        // Clearing both the key and the cache lets the stored page serve only one
                        // load; the next call goes to NewsLoadManager.
                        NewsCacheManager.instance.lastKey = null
                        NewsCacheManager.instance.newsCache = null
                        Outcome(0, ByteStringDecoder.decode(byteArrayOf(), 253), items)
                    } else {
                        NewsLoadManager.instance.loadNews(key, targetPage)
                    }
                }
                else -> {
                    NewsLoadManager.instance.loadNews(key, targetPage)
                }
            }

            // A failed load leaves pageIndex unchanged, so the next load-more asks for the same
            // page again.
            if (result.isSuccess()) {
                pageIndex.set(targetPage)
            }

            if (isRefresh) {
                refreshResult.postValue(result)

                // Observers can see the failed result first and then the stored items from
                // loadHistory.
                if (!result.isSuccess()) {
                    loadHistory(key)
                }
            } else {
                loadMoreResult.postValue(result)
            }
        }
    }

    suspend fun loadHistory(key: String?) {
        // A null key falls back to a fixed default key.
        val fallback = key ?: ByteStringDecoder.decode(byteArrayOf(), 194)
        val cached = NewsLoadManager.instance.dataSource.loadHistory(fallback)
        // Nothing is posted when the history is null or empty, so the failed result stays the last
        // value.
        if (!cached.isNullOrEmpty()) {
            refreshResult.postValue(Outcome(0, ByteStringDecoder.decode(byteArrayOf(), 253), cached))
        }
    }

    // Inserts placeholder items at regular positions; pendingCount carries the offset into the next page
    fun appendPlaceholders(isRefresh: Boolean, list: List<Any>): List<Any> {
        // When enabled, the list is returned as is and firstPage and pendingCount keep their
        // values.
        if (ProviderRegistry.shared.enabled) return list
        
        val mixed = list.toMutableList()
        if (isRefresh) {
            firstPage = true
            pendingCount = 0
        }
        // Subtracting the items left after the last placeholder on the previous page keeps the gap
        // the same across the page boundary.
        var start = startOffset - pendingCount
        if (start < 0) start = 0
        
        while (start < mixed.size) {
            mixed.add(
                start,
                ActionItem(
                    o0oo0oo.oOo0o0O0(byteArrayOf(), 100),
                    when ((0..2).random()) {
                        1 -> ImageTextViewBuilder()
                        2 -> NewsVideoAdView()
                        else -> MediaPicViewBuilder()
                    }
                )
            )
            firstPage = false
            // With retryCount 3, maxRetries 4 and 10 items on a refresh, placeholders go in at 3
            // and 8, the list grows to 12 and start ends at 13.
            start += (startOffset + 1)
        }
        // Counts the items after the last placeholder; in that example, 12 - (13 - 4) = 3, so the
        // next page inserts at index 1.
        pendingCount = mixed.size - (start - startOffset)
        return mixed
    }
}
