/*
 * Holds the search screen's state: the entered keyword, a hot-word resource, and a derived live
 * value carrying only its first key through CacheMapper. fetchHotwords reads a cached JSON list
 * from CacheDatabase and refetches from SearchApi only when that cache is missing or more than an
 * hour old. Fresh non-empty results are saved back in the background, and an empty or failed fetch
 * falls back to the cached list. openSearchResult records the keyword, sends a tracking event and
 * shows SearchResultFragment, but only when the host page is a ContainerActivity.
 */
package app.search.viewmodel

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.common.framework.ui.base.activity.BaseActivity as PageHost
import app.base.core.lib.common.resource.Resource
import com.common.lib.core.mvvm.livedata.StateLiveData as ResourceLiveData
import app.base.core.lib.arch.viewmodel.base.BaseViewModel
import app.common.lib.storage.cache.store.CacheDatabase
import app.common.lib.util.log.Logger
import app.text.helper.TextBuildHelper
import app.guard.strings.codec.core.StringDecoder
import app.search.viewmodel.remote.HotWord
import app.search.viewmodel.remote.SearchApi
import app.cache.debug.EventDispatcher as EventTracker
import com.vellafen.module.quavilor.ui.search.SearchResultFragment
import us.lorvalor.base.ContainerActivity
import kotlinx.coroutines.launch
import net.request.load.LoadMode
import net.request.load.awaitResult
import support.json.parse.JsonParser as JsonUtils
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class SearchViewModel : BaseViewModel() {

    val keyword = MutableLiveData<CharSequence>()

    val hotwords = ResourceLiveData<List<SearchKey>>()
    /**
     * Recomputed on every hotwords update: a non-empty success gives its first key, progress gives
     * an empty key, anything else a failure.
     */
    val hotwordsLiveData: LiveData<Resource<SearchKey>> =
        hotwords.map(CacheMapper()::apply)

    /**
     * A getter, so each access builds the tagged logger anew.
     */
    val messages
        get() = Logger.tag(StringDecoder.decode(byteArrayOf(), 148))

    /**
     * 获取热词
     */
    suspend fun fetchHotwords(): List<SearchKey> {
        val key = StringDecoder.decode(byteArrayOf(), 153)
        val cache = CacheDatabase.instance().getCache(key)
        // Cached list plus whether it is missing or older than an hour
        val cached = if (cache != null) {
            // abs also marks a timestamp more than an hour in the future as stale; a cache saved
            // 90 minutes ago gives 5,400,000 ms > 3,600,000 ms, so it is refetched.
            val inc = abs(System.currentTimeMillis() - cache.time) > TimeUnit.HOURS.toMillis(1)
            Pair(JsonUtils.parseList(cache.json, HotWord::class.java), inc)
        } else {
            Pair(null, true)
        }
        var list: List<HotWord>? = cached.first
        if (cached.second) {
            list = try {
                val result = SearchApi.service.hotwords().awaitResult(LoadMode.FIRST)
                val fetched = result.data?.list
                // An empty response becomes an empty list, which the fallback below replaces with
                // the cached list.
                if (fetched.isNullOrEmpty()) {
                    messages.log(StringDecoder.decode(byteArrayOf(), 13))
                    emptyList()
                } else {
                    // The write runs in viewModelScope, so the function returns without waiting
                    // for it.
                    viewModelScope.launch {
                        val json = JsonUtils.gson().toJson(fetched)
                        CacheDatabase.instance().save(key, json)
                    }
                    fetched
                }
            } catch (e: Exception) {
                // Any request exception also yields an empty list, so a stale cache is still used.
                messages.error(e, oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 98))
                emptyList()
            }
            if (list.isNullOrEmpty()) {
                list = cached.first
            }
        }
        // Null only when no cache existed and nothing usable was fetched.
        if (list == null) {
            return emptyList()
        }
        return list.map { SearchKey(it.word) }
    }

    /**
     * 打开搜索结果
     */
    fun openSearchResult(word: String, activity: PageHost) {
        // Set before the host check, so it changes even when no result page opens.
        keyword.value = word
        val container = activity as? ContainerActivity
        if (container != null) {
            // The default replaces an empty word only for the tracking event; the fragment still
            // receives the original word.
            val keyword = word.takeIf { it.isNotEmpty() } ?: StringDecoder.decode(byteArrayOf(), 50)
            val map = TextBuildHelper.newArrayMap(byteArrayOf(), 90, keyword)
            map[StringDecoder.decode(byteArrayOf(), 200)] = keyword
            TextBuildHelper.dispatchAndClear(byteArrayOf(), 72, EventTracker, map)
            val bundle = Bundle()
            bundle.putString(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 218), word)
            container.show(SearchResultFragment().apply {
                arguments = bundle
            })
        }
    }

    companion object {
        /**
         * Runs once when the class is first initialized; its result is discarded.
         */
        init {
            oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 42)
        }
    }

}
