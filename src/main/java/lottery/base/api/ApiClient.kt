package lottery.base.api

import io.reactivex.rxjava3.core.Observable
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/** The lottery pages' HTTP calls, on the app's shared client: [post] sends a JSON body and emits the reply's text. */
class ApiClient private constructor() {

    fun post(url: String, json: String): Observable<String> = Observable.fromCallable {
        val request = Request.Builder().url(url).post(json.toRequestBody(JSON)).build()
        net.api.client.ApiClient.instance.httpClient!!.newCall(request).execute().use { it.body?.string().orEmpty() }
    }

    companion object {
        private val JSON = "application/json; charset=utf-8".toMediaType()

        @JvmStatic
        fun create(): ApiClient = ApiClient()
    }
}
