package com.vellafen.apiimpl.news.data.source

import app.download.model.Outcome
import app.feed.model.DisplayItem
import app.feed.model.NameValue

/**
 * A source of news for NewsLoadManager: the Baidu content feed (CpuAdRepository) or the news HTTP api (News360Impl).
 */
interface NativeAdSource {
    /** The channel tabs of the source. */
    suspend fun loadTabs(index: Int): Outcome<List<NameValue>>

    /** One page of the channel named by [key]. */
    suspend fun loadNews(key: String, page: Int): Outcome<List<DisplayItem>>

    /** One page of the source's default channel. */
    suspend fun loadSingleNews(page: Int): Outcome<List<DisplayItem>>

    /** Keeps the first page of [key]; false when the source keeps nothing. */
    suspend fun cacheNews(key: String, items: List<DisplayItem>?): Boolean

    /** The page last kept for [key], or null. */
    suspend fun loadHistory(key: String): List<DisplayItem>?
}
