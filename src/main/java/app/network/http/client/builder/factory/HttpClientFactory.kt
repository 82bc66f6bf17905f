package app.network.http.client.builder.factory

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

/** Builds the OkHttp clients of the app's Retrofit services. */
object HttpClientFactory {

    /** A client with the usual timeouts; [retryOnConnectionFailure] and [followRedirects] as asked. */
    @JvmStatic
    fun create(retryOnConnectionFailure: Boolean, followRedirects: Boolean): OkHttpClient {
        return OkHttpClient.Builder()
            .connectTimeout(10L, TimeUnit.SECONDS)
            .readTimeout(30L, TimeUnit.SECONDS)
            .writeTimeout(30L, TimeUnit.SECONDS)
            .retryOnConnectionFailure(retryOnConnectionFailure)
            .followRedirects(followRedirects)
            .build()
    }
}
