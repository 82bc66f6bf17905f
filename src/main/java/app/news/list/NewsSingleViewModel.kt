package app.news.list

import androidx.lifecycle.MutableLiveData
import com.vellafen.apiimpl.news.manager.NewsCacheManager
import com.vellafen.apiimpl.news.manager.NewsLoadManager
import com.example.apiimpl.news.model.PlaceholderItem
import com.example.apiimpl.news.repository.NewsRepository
import com.example.apiimpl.news.ui.adtemplate.NewsPictureAdView
import com.example.apiimpl.news.ui.adtemplate.NewsTextAdView
import app.webview.adtemplate.NewsVideoAdView
import app.ui.fragment.host.LogTag
import app.ui.fragment.host.ProviderRegistry
import app.feed.model.DisplayItem
import com.example.base.common.log.log
import app.download.model.Outcome
import app.ui.base.fragment.BaseViewModel
import com.guard.runtime.strings.codec.ByteStringDecoder
import java.util.concurrent.atomic.AtomicInteger
import oO0Oo0Oo.OooOO0o.o0oo0oo

class NewsSingleViewModel(
    private val repository: NewsRepository
) : BaseViewModel() {

    private var firstPage = true
    private var pageIndex = AtomicInteger(0)
    private var pendingCount = 0

    val refreshResult = MutableLiveData<Outcome<List<DisplayItem>>>()
    val loadMoreResult = MutableLiveData<Outcome<List<DisplayItem>>>()

    val startOffset: Int
        get() = if (firstPage) {
            ProviderRegistry.instance.retryCount
        } else {
            ProviderRegistry.instance.maxRetries
        }

    fun loadNews(isRefresh: Boolean, key: String?) {
        launch {
            val targetPage = if (isRefresh) 1 else pageIndex.get() + 1

            // A cached page is used once when it matches the current network type and key
            val result = when {
                NewsCacheManager.instance.currentType == NewsLoadManager.instance.getNetworkType() &&
                    key == NewsCacheManager.instance.lastKey -> {
                    val items = NewsCacheManager.instance.newsCache
                    if (!items.isNullOrEmpty()) {
                        LogTag.NEWS.log(
                            o0oo0oo.oOo0o0O0(byteArrayOf(), 11),
                            ByteStringDecoder.decode(byteArrayOf(), 53)
                        )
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

            if (result.isSuccess) {
                pageIndex.set(targetPage)
            }

            if (isRefresh) {
                refreshResult.oOo00000(result)

                if (!result.isSuccess) {
                    loadHistory(key)
                }
            } else {
                loadMoreResult.oOo00000(result)
            }
        }
    }

    suspend fun loadHistory(key: String?) {
        val fallback = key ?: ByteStringDecoder.decode(byteArrayOf(), 194)
        val cached = NewsLoadManager.instance.dataSource.loadHistory(fallback)
        if (!cached.isNullOrEmpty()) {
            refreshResult.oOo00000(Outcome(0, ByteStringDecoder.decode(byteArrayOf(), 253), cached))
        }
    }

    // Inserts placeholder items at regular positions; pendingCount carries the offset into the next page
    fun appendPlaceholders(isRefresh: Boolean, list: List<Any>): List<Any> {
        if (ProviderRegistry.instance.enabled) return list
        
        val mixed = list.toMutableList()
        if (isRefresh) {
            firstPage = true
            pendingCount = 0
        }
        var start = startOffset - pendingCount
        if (start < 0) start = 0
        
        while (start < mixed.size) {
            mixed.add(
                start,
                PlaceholderItem(
                    o0oo0oo.oOo0o0O0(byteArrayOf(), 100),
                    when ((0..2).random()) {
                        1 -> NewsTextAdView()
                        2 -> NewsVideoAdView()
                        else -> NewsPictureAdView()
                    }
                )
            )
            firstPage = false
            start += (startOffset + 1)
        }
        pendingCount = mixed.size - (start - startOffset)
        return mixed
    }
}
