package oo0Oo00.o0oo0oo.o0oo0oo.o0oo0oo

import io.reactivex.rxjava3.core.Scheduler
import retrofit2.CallAdapter
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory

/** Retrofit's RxJava 3 call adapter factory under its obfuscated name: calls subscribe on the given scheduler. */
object oo00000o {
    @JvmStatic
    fun o0oo0oo(scheduler: Scheduler): CallAdapter.Factory = RxJava3CallAdapterFactory.createWithScheduler(scheduler)
}
