package app.search.viewmodel.remote

import app.network.client.ApiClientFactory
import app.search.server.HotWordServer
import com.tencent.mmkv.MMKV
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET

/**
 * The search server's hot-word list. Its address is not in the tree: [baseUrl] is read from the MMKV setting
 * [BASE_URL_KEY]; without it the local stand-in server (HotWordServer) answers. The path is named after the call.
 * The service is a plain one (ApiClientFactory.createPlainService): the app's client's hidden header name would stop
 * every request.
 */
object SearchApi {

    const val BASE_URL_KEY = "search_base_url"

    val baseUrl: String
        get() = MMKV.defaultMMKV().decodeString(BASE_URL_KEY, "").orEmpty().ifEmpty { HotWordServer.start() }

    interface Service {
        @GET("hotwords")
        fun hotwords(): Observable<HotWordsResponse>
    }

    class HotWordsResponse(val data: HotWords? = null)

    class HotWords(val list: List<HotWord>? = null)

    val service: Service by lazy { ApiClientFactory.createPlainService(baseUrl, Service::class.java) }
}
