/*
 * Builds two Retrofit services, each with its own base URL, on first use. Both share one OkHttp
 * client that is created lazily. Callers reach them through a single shared instance that is also
 * created lazily.
 */
package app.weather.api

import app.network.http.client.builder.factory.HttpClientFactory
import app.text.codec.bytes.decoder.ByteStringDecoder
import app.weather.api.service.DailyService
import app.weather.api.service.IpService
import okhttp3.OkHttpClient
import retrofit2.Retrofit

class WeatherApi {

    /**
     * The factory is typed to return Any, so each service casts the client to OkHttpClient. If it
     * returned any other type, the first access to a service would throw ClassCastException.
     */
    private val clientLazy = lazy(DefaultClientFactory)
    val clientValue by clientLazy

    val ipService: IpService by lazy {
        Retrofit.Builder()
            .baseUrl(ByteStringDecoder.decode(byteArrayOf(), 182))
            .client(clientValue as OkHttpClient)
            .build()
            .create(IpService::class.java)
    }

    val dailyService: DailyService by lazy {
        Retrofit.Builder()
            .baseUrl(ByteStringDecoder.decode(byteArrayOf(), 19))
            .client(clientValue as OkHttpClient)
            .build()
            .create(DailyService::class.java)
    }


    private object DefaultClientFactory: () -> Any {
        override operator fun invoke() = HttpClientFactory.create(true, false)
    }

    companion object {

        val shared by lazy(SharedFactory)

        private object SharedFactory: () -> WeatherApi {
            override operator fun invoke() = WeatherApi()
        }

    }

}
