package app.network.api

import io.reactivex.rxjava3.core.Single
import okhttp3.OkHttpClient
import okhttp3.Request

/** The WeChat sign-in's HTTP service: a GET of a URL, whose body comes back as text. */
interface DownloadProgressListener {
    fun request(url: String): Single<String>

    companion object {
        private val instance: DownloadProgressListener by lazy { HttpService(OkHttpClient()) }

        fun getService(): DownloadProgressListener = instance
    }

    private class HttpService(private val client: OkHttpClient) : DownloadProgressListener {
        override fun request(url: String): Single<String> = Single.fromCallable {
            client.newCall(Request.Builder().url(url).build()).execute().use { it.body?.string().orEmpty() }
        }
    }
}
