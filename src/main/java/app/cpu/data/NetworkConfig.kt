package app.cpu.data

import app.common.util.cache.ExpiringValue
import app.cpu.data.server.NewsFeedServer
import app.network.client.ApiClientFactory
import com.tencent.mmkv.MMKV
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

/**
 * The news feed server that [PageDataSource] asks. Its address is not in the tree: it is read from the MMKV
 * setting [BASE_URL_KEY]; without it the local stand-in server (NewsFeedServer) answers. Paths and query names are
 * not in the tree either: they are named after the calls and their arguments. The service is a plain one
 * (ApiClientFactory.createPlainService): the app's client's hidden header name would stop every request.
 */
object NetworkConfig {

    const val BASE_URL_KEY = "news_feed_base_url"

    interface FeedService {
        @GET("channels")
        fun fetchChannels(
            @Query("appSecret") appSecret: String,
            @Query("appVersion") appVersion: String,
            @Header("User-Agent") userAgent: String,
            @Query("token") sessionToken: String,
            @Query("appId") appId: String
        ): Observable<ListResponse>

        @GET("items")
        fun fetchItems(
            @Query("appSecret") appSecret: String,
            @Query("appVersion") appVersion: String,
            @Query("categoryId") categoryId: String,
            @Header("User-Agent") userAgent: String,
            @Query("token") sessionToken: String,
            @Query("appId") appId: String
        ): Observable<ApiResult<TaskDataResponse<FeedEntry>>>

        @GET("feed")
        fun loadFeed(
            @Query("deviceId") deviceId: String,
            @Query("channel") channel: String,
            @Query("category") category: String,
            @Query("pageSize") pageSize: Int,
            @Query("version") version: String
        ): Observable<List<FeedEntry>>
    }

    val service: FeedService by lazy {
        ApiClientFactory.createPlainService(
            MMKV.defaultMMKV().decodeString(BASE_URL_KEY, "").orEmpty().ifEmpty { NewsFeedServer.start() },
            FeedService::class.java
        )
    }

    /** The channels last fetched, kept for an hour. */
    val timedCache = ExpiringValue<List<AdItem>>(60 * 60 * 1000L)

    var userAgent: String = System.getProperty("http.agent").orEmpty()

    var sessionToken: String = ""
}
