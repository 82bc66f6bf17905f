package app.interceptor

import app.download.options.RequestOptions

/** One step of a request's chain: it does its work on the chain's request and hands it on with [Chain.proceed]. */
interface Interceptor2 {
    fun intercept(chain: Chain)

    interface Chain {
        val request: RequestOptions

        fun proceed(request: RequestOptions)
    }
}
