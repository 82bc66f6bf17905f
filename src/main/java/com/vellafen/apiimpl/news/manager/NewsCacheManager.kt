/*
 * Keeps one shared in-memory cache of news tabs and of the news items for the first tab, and
 * refreshes it on an IO coroutine. load drops requests while a refresh is running; otherwise it
 * launches refresh and passes the boolean result to the optional callback. refresh skips all
 * loading when the network type equals currentType and the time since the stored timestamp is
 * below the registry timeout. Otherwise it fetches tabs through cacheTab and then news for the
 * first tab through cache. Only non-empty news updates currentType and the stored timestamp.
 */
package com.vellafen.apiimpl.news.manager

import app.ui.fragment.host.LogTag
import app.ui.fragment.host.ProviderRegistry
import app.feed.model.DisplayItem
import app.feed.model.NameValue
import app.log.Logger
import app.storage4.PreferenceStore
import app.download.model.Consumer
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class NewsCacheManager private constructor() {
    /**
     * Set to true only while refresh runs; load reads it to reject overlapping requests.
     */
    private val loading = AtomicBoolean(false)
    var lastKey: String? = null
    /**
     * Starts at -1, and both the freshness check and the reuse of cached lists apply only when
     * networkType equals it.
     */
    var currentType: Int = -1
    var newsCache: List<DisplayItem>? = null
    private var tabCache: List<NameValue>? = null

    companion object {
        /**
         * lazy creates a single shared instance on first access.
         */
        val instance by lazy { NewsCacheManager() }
    }

    fun load(callback: Consumer<Boolean>?) {
        // Returns without invoking the callback, so a caller waiting on it gets no answer for this
        // request.
        if (loading.get()) {
            Logger.log(
                LogTag,
                oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 182),
                oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 174)
            )
            return
        }

        // refresh suspends on network loads, so it runs on the IO dispatcher, and the callback is
        // invoked there too.
        GlobalScope.launch(Dispatchers.IO) {
            val ok = refresh()
            callback?.accept(ok)
        }
    }

    //返回是否能正常缓存（加载）
    private suspend fun refresh(): Boolean {
        Logger.log(
            LogTag,
            oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 32),
            oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 1)
        )
        loading.set(true)

        val type = NewsLoadManager.instance.networkType
        val now = Date().time
        // Elapsed milliseconds since the last recorded cache time; for example, now 10,000 and
        // stored 4,000 give 6,000, which triggers a reload when the interval is 5,000. A missing
        // value defaults to 0, so the whole epoch time counts as elapsed.
        val HOURS = now - PreferenceStore.preferences.getLong(
            oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 72),
            0L
        )
        val interval = ProviderRegistry.shared.timeoutMillis

        var flag = false

        //上次缓存还没过期，就不重新缓存
        if (type == currentType && HOURS < interval) {
            Logger.warn(
                LogTag,
                oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 91),
                oo00O0oO.o00Oo0O0.o0OooOoo.o0oo0oo.o0oo0oo.oooO0o0o(
                    byteArrayOf(-104, -59),
                    197,
                    StringBuilder().append(oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 168))
                        .append(HOURS)
                        .append(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 34))
                        .append(interval)
                )
            )
        } else {
            //缓存tab
            val list = cacheTab(type)
            if (list.isNullOrEmpty()) {
                Logger.warn(
                    LogTag,
                    oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 51),
                    oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 175)
                )
            } else {
                //缓存新闻
                val key = list[0].value
                val news = cache(type, key)
                if (!news.isNullOrEmpty()) {
                    // currentType changes only after news loads, so tabs stored without news are
                    // not reused on the next call.
                    currentType = type
                    //记录缓存的时间
                    PreferenceStore.putValue(
                        oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 42),
                        Date().time
                    )
                    flag = true
                }
            }
        }

        // Cleared before the result is logged, so the next load can proceed.
        loading.set(false)

        Logger.log(
            LogTag,
            oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 244),
            StringBuilder().append(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 13))
                .append(flag).toString()
        )
        // Returns true only when news was fetched and stored; a still-fresh cache also returns
        // false.
        return flag
    }

    suspend fun cache(
        type: Int,
        key: String,
    ): List<DisplayItem>? {
        //缓存有效
        var list = if (type == currentType) newsCache else null

        if (list == null) {
            list = NewsLoadManager.instance.loadNews(
                key,
                1
            ).value
            // Null or empty results are returned but not stored, so the next call loads again.
            if (!list.isNullOrEmpty()) {
                lastKey = key
                newsCache = list
            }
        }

        return list
    }

    suspend fun cacheTab(type: Int): List<NameValue>? {
        var list = if (type == currentType) tabCache else null
        if (list == null) {
            // Same rule as for news: only a non-empty tab list replaces tabCache.
            list = NewsLoadManager.instance.dataSource.loadTabs(0).value
            if (!list.isNullOrEmpty()) {
                tabCache = list
            }
        }

        return list
    }
}
