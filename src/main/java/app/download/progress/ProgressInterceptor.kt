/*
 * OkHttp interceptor that lets the request proceed, then rebuilds the response with its body
 * wrapped so that reading it reports progress to the listener.
 */
package app.download.progress

import okhttp3.Interceptor
import okhttp3.Response

class ProgressInterceptor(val listener: ProgressListener): Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalResponse = chain.proceed(chain.request())

        return originalResponse
            .newBuilder()
            .body(ProgressResponseBody(originalResponse.body!!, listener))
            .build()
    }
}
