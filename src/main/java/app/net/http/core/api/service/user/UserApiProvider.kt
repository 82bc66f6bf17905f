/*
 * A lazily built single instance wraps one OkHttpClient and turns a JSON POST into a Single that
 * parses the reply into CityRequest with Gson.
 */
package app.net.http.core.api.service.user

import app.data.remote.api.city.model.CityRequest
import com.google.gson.Gson
import io.reactivex.rxjava3.core.Single
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/** The user service: posts a JSON body to a URL and reads its answer. */
class UserApiProvider private constructor(private val client: OkHttpClient) {

    /**
     * Nothing runs until the Single is subscribed, and execute blocks, so it must be subscribed on
     * a background scheduler; an I/O error reaches onError.
     */
    fun postJson(url: String, json: String): Single<CityRequest> = Single.fromCallable {
        val request = Request.Builder().url(url).post(json.toRequestBody("application/json".toMediaType())).build()
        // use closes the response. An empty or missing body makes Gson return null, which falls
        // back to a new CityRequest, while malformed JSON throws into onError.
        client.newCall(request).execute().use { Gson().fromJson(it.body?.string().orEmpty(), CityRequest::class.java) ?: CityRequest() }
    }

    companion object {
        private val instance by lazy { UserApiProvider(OkHttpClient()) }

        fun get(): UserApiProvider = instance
    }
}
