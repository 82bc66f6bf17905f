package app.cpu.data

import app.common.util.cache.ExpiringValue
import app.cpu.data.server.NewsFeedServer
import com.tencent.mmkv.MMKV
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

/**
 * The news feed server that [PageDataSource] asks. Its address is not in the tree: it is read from the MMKV
 * setting [BASE_URL_KEY]; without it the local stand-in server (NewsFeedServer) answers. Paths and query names are
 * not in the tree either: they are named after the calls and their arguments. The service is built without the
 * app's client (ApiClientFactory), whose hidden header name stops every request before it is sent.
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
        Retrofit.Builder()
            .baseUrl(MMKV.defaultMMKV().decodeString(BASE_URL_KEY, "").orEmpty().ifEmpty { NewsFeedServer.start() })
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .build()
            .create(FeedService::class.java)
    }

    /** The channels last fetched, kept for an hour. */
    val timedCache = ExpiringValue<List<AdItem>>(60 * 60 * 1000L)

    var userAgent: String = System.getProperty("http.agent").orEmpty()

    var sessionToken: String = ""
}
