/*
 * Builds Retrofit service instances for given base URLs. createService takes a fresh builder from
 * createDefaultOkHttpBuilder, lets the optional Consumer change it, builds the client, and wraps
 * it in Retrofit with Gson conversion and two call adapter factories. Every client built this way
 * shares one lazily created Dispatcher, so its queueing limits and threads are common to all of
 * them. createPlainService skips that setup and uses Retrofit's default client, with RxJava 3
 * calls subscribed on the io scheduler.
 */
package app.network.client

import android.os.Build
import app.download.model.Consumer
import app.network.client.adapter.AppCallAdapterFactory
import app.storage4.AppContextHolder
import app.text.codec.ByteStringDecoder
import app.text.helper.TextBuildHelper
import guard.codec.KeyedStringDecoder
import guard.common.TypedHolder
import java.io.File
import java.io.IOException
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.Dispatcher
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import io.reactivex.rxjava3.schedulers.Schedulers
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object ApiClientFactory {

    init {
        // 初始化时创建实例，结果不保存
        TypedHolder<Any?>()
    }

    /**
     * Created on the first client build; because every builder gets this same instance, the
     * Dispatcher's concurrency limits count requests from all services together, not per client.
     */
    private val dispatcher: Dispatcher by lazy { Dispatcher() }

    private fun createDefaultOkHttpBuilder(): OkHttpClient.Builder {
        return OkHttpClient.Builder().run {
            dispatcher(dispatcher)
            // Every URI resolves to Proxy.NO_PROXY, so system proxy settings are ignored.
            proxySelector(NoProxySelector())
            val cacheDir = File(
                AppContextHolder.context.cacheDir,
                ByteStringDecoder.decode(byteArrayOf(), 192)
            )
            // The disk cache is capped at 10 * 1024 * 1024 = 10,485,760 bytes.
            cache(Cache(cacheDir, 10L * 1024 * 1024))
            // The header value is assembled by TextBuildHelper from a decoded prefix,
            // Build.VERSION.SDK_INT and ';'.
            addInterceptor(
                HeaderInterceptor(
                    TextBuildHelper.appendInt(
                        StringBuilder()
                            .append(KeyedStringDecoder.decode(byteArrayOf(), 249)),
                        Build.VERSION.SDK_INT,
                        ';'
                    )
                )
            )
            connectTimeout(10L, TimeUnit.SECONDS)
            // Connecting fails after 10 s, but writes and reads may each wait up to 300 s.
            writeTimeout(300L, TimeUnit.SECONDS)
            readTimeout(300L, TimeUnit.SECONDS)
            retryOnConnectionFailure(true)
            // Added after the header interceptor, so the logged requests already carry that
            // header; BODY level passes full headers and bodies to NetworkLogger.
            addInterceptor(HttpLoggingInterceptor(NetworkLogger()).apply {
                level = HttpLoggingInterceptor.Level.BODY
            })
        }
    }

    /**
     * select always answers a one-element list holding NO_PROXY, and connectFailed does nothing.
     */
    class NoProxySelector : ProxySelector() {
        override fun select(uri: URI?) = arrayListOf(Proxy.NO_PROXY)
        override fun connectFailed(
            uri: URI?,
            sa: SocketAddress?,
            ioe: IOException?
        ) = Unit
    }

    /**
     * 创建自定义服务的 Retrofit 接口实例
     */
    fun <T> createService(baseUrl: String, interfaceClass: Class<T>, config: Consumer<OkHttpClient.Builder>? = null): T {
        // config runs after all defaults, so it can override the timeouts or add interceptors
        // after the logger; null keeps the defaults.
        val okHttpClient = createDefaultOkHttpBuilder().apply {
            config?.accept(this)
        }.build()
        // Retrofit asks call adapter factories in registration order, so AppCallAdapterFactory
        // only gets return types the first factory declines.
        val retrofit = Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(baseUrl)
            .addCallAdapterFactory(
                oo0Oo00.o0oo0oo.o0oo0oo.o0oo0oo.oo00000o.o0oo0oo(
                    o0Ooo000.o0oo0oo.o0oo0oo.oOooOoOO.o0oo0oo.oOOoo0O0_3
                )
            )
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(AppCallAdapterFactory(null))
            .build()
        return retrofit.create(interfaceClass)
    }

    /**
     * The Retrofit service of a server whose calls the tree writes itself (online config, news feed, hot words): Gson
     * and RxJava 3 on the io scheduler, without the client above, whose hidden header name stops every request.
     */
    fun <T> createPlainService(baseUrl: String, interfaceClass: Class<T>): T = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
        .build()
        .create(interfaceClass)

    class HeaderInterceptor(val headerValue: String) : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            val response: Response
            // An empty value passes the request through unchanged; otherwise header() replaces any
            // existing value under that name, and method and body are copied as they were.
            if (headerValue.isNotEmpty()) {
                response = chain.proceed(
                    request.newBuilder()
                        .header(ByteStringDecoder.decode(byteArrayOf(), 47), headerValue)
                        .method(request.method, request.body)
                        .build()
                )
            } else {
                response = chain.proceed(request)
            }
            return response
        }
    }
}
