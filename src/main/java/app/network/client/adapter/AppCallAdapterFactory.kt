/*
 * Retrofit asks this factory about each service method's return type. For Call<T> it returns an
 * adapter that keeps T as the response type and, when an executor was given, wraps the call so
 * enqueue callbacks run on that executor. Every other Call method forwards to the wrapped call.
 */
package app.network.client.adapter

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.Executor
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Adapts a service method returning `Call<T>`: with no [callbackExecutor] the call is handed back as is, else its
 * callbacks run on that executor.
 */
class AppCallAdapterFactory(private val callbackExecutor: Executor?) : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null lets Retrofit try the next registered factory for types other than Call.
        if (getRawType(returnType) != Call::class.java) return null
        // A raw Call gives no response type, so it fails with IllegalArgumentException when
        // Retrofit builds that method.
        require(returnType is ParameterizedType) { "Call return type must be parameterized as Call<Foo>" }
        // For Call<? extends Foo>, the upper bound Foo is the type the converter reads.
        val responseType = getParameterUpperBound(0, returnType)
        return object : CallAdapter<Any, Call<Any>> {
            override fun responseType(): Type = responseType
            override fun adapt(call: Call<Any>): Call<Any> =
                if (callbackExecutor == null) call else ExecutorCallbackCall(callbackExecutor, call)
        }
    }

    class ExecutorCallbackCall<T>(private val executor: Executor, private val delegate: Call<T>) : Call<T> {
        override fun enqueue(callback: Callback<T>) {
            delegate.enqueue(object : Callback<T> {
                override fun onResponse(call: Call<T>, response: Response<T>) {
                    // Callbacks receive the wrapper rather than the delegate, so callers see the
                    // Call they enqueued; the executor picks the thread, for example a main-thread
                    // executor for UI updates.
                    executor.execute { callback.onResponse(this@ExecutorCallbackCall, response) }
                }

                override fun onFailure(call: Call<T>, t: Throwable) {
                    executor.execute { callback.onFailure(this@ExecutorCallbackCall, t) }
                }
            })
        }

        /**
         * execute runs synchronously on the caller's thread and skips the executor.
         */
        override fun execute(): Response<T> = delegate.execute()
        override fun isExecuted(): Boolean = delegate.isExecuted
        override fun cancel() = delegate.cancel()
        override fun isCanceled(): Boolean = delegate.isCanceled
        /**
         * Cloning keeps the same executor, so a retried call still delivers its callbacks on that
         * thread.
         */
        override fun clone(): Call<T> = ExecutorCallbackCall(executor, delegate.clone())
        override fun request(): Request = delegate.request()
        override fun timeout(): Timeout = delegate.timeout()
    }
}
