/*
 * Loads one page of news from a source picked by the current endpoint's kind, then caches only
 * first-page results and logs the cache outcome. Both the kind and the source are re-read on every
 * access, so a change of endpoint takes effect on the next load.
 */
package com.vellafen.apiimpl.news.manager

import app.log.logI
import com.vellafen.apiimpl.news.data.source.NativeAdSource
import ads.cpu.nativeads.CpuAdRepository
import ads.cpu.nativeads.News360Impl
import app.ui.fragment.host.LogTag
import app.ui.fragment.host.ProviderRegistry
import app.feed.model.DisplayItem
import app.download.model.Outcome

class NewsLoadManager {


    val dataSource: NativeAdSource
        get() {
            // Kind 1 selects CpuAdRepository; any other kind, including the 0 used when there is
            // no current endpoint, selects News360Impl.
            return when (networkType) {
                1 -> CpuAdRepository.Instance
                else -> News360Impl.instanceLazy.value
            }
        }

    val networkType: Int
        get() = ProviderRegistry.shared.currentEndpoint?.getKind() ?: 0

    suspend fun loadNews(newsCategory: String?, page: Int): Outcome<List<DisplayItem>> {
        // A null category goes through loadSingleNews instead of a category load.
        val result = if (newsCategory != null) {
            dataSource.loadNews(newsCategory, page)
        } else {
            dataSource.loadSingleNews(page)
        }
        val cacheKey = newsCategory ?: oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 207)
        // Only the first page gets cached.
        if (page != 1) return result
        val cacheResult = dataSource.cacheNews(cacheKey, result.value)
        LogTag.NEWS.logI(
            oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 4),
            oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 195) + cacheResult
        )
        return result
    }


    companion object {
        val instance: NewsLoadManager by lazy { NewsLoadManager() }
    }
}
