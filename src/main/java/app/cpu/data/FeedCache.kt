package app.cpu.data

import app.cache.debug.AppProxy
import app.network.client.ApiClientFactory
import com.tencent.mmkv.MMKV
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The news feed pages fetched ahead ([cachedPages], topped up by [NewsFeedFragment] when its views go) and the
 * server call that fetches them. The server is the news feed's (its address is [NetworkConfig.BASE_URL_KEY]'s
 * setting); the path and query names are not in the tree: they are named after the call and its arguments.
 */
object FeedCache {

    interface FeedService {
        @GET("feed")
        fun loadFeed(
            @Query("deviceId") deviceId: String,
            @Query("channel") channel: String,
            @Query("category") category: String,
            @Query("pageSize") pageSize: Int,
            @Query("version") version: String
        ): Observable<List<FeedEntry>>
    }

    /** The pages fetched ahead, oldest first. */
    val cachedPages = mutableListOf<List<FeedEntry>>()

    private val service: FeedService by lazy {
        ApiClientFactory.createService(
            MMKV.defaultMMKV().decodeString(NetworkConfig.BASE_URL_KEY, "").orEmpty(),
            FeedService::class.java
        )
    }

    fun api(): FeedService = service

    /** The category fetched ahead: the first of the channels last fetched, none before any were. */
    fun category(): String = NetworkConfig.timedCache.get()?.firstOrNull()?.url.orEmpty()

    /** Entries in a page: as many as the list asks for at a time. */
    fun pageSize(): Int = 10
}
