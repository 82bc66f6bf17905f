package app.search.viewmodel.remote

import app.network.client.ApiClientFactory
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET

/**
 * The search server's hot-word list. Its address is not in the tree ([baseUrl] is empty, which Retrofit refuses,
 * so the request never goes out); the path is named after the call.
 */
object SearchApi {

    var baseUrl: String = ""

    interface Service {
        @GET("hotwords")
        fun hotwords(): Observable<HotWordsResponse>
    }

    class HotWordsResponse(val data: HotWords? = null)

    class HotWords(val list: List<HotWord>? = null)

    val service: Service by lazy { ApiClientFactory.createService(baseUrl, Service::class.java) }
}
