/*
 * Runs a repeating background job under WorkManager: startWork gives a shared resolver to
 * CallbackToFutureAdapter, which launches a coroutine that logs, initializes app info when the
 * proxy flag allows, completes the future with success and then schedules the next run.
 */
package com.tz.gg.appproxy.wk

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.common.base.lib.util.log.Logger
import com.google.common.util.concurrent.ListenableFuture
import app.cache.debug.AppProxy
import app.work.schedule.WorkScheduler
import com.text.codec.util.strings.StringCodec
import kotlin.math.roundToLong
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import strings.decode.StringDecoder

class SdkMMCWork(applicationContext: Context, params: WorkerParameters) :
    ListenableWorker(applicationContext, params) {

    companion object {}

    override fun startWork(): ListenableFuture<Result> {
        return CallbackToFutureAdapter.getFuture(ResultResolver)
    }

    private object ResultResolver : CallbackToFutureAdapter.Resolver<Result> {

        /**
         * The returned Job only labels the future; the coroutine runs in GlobalScope, so stopping
         * the worker does not cancel it.
         */
        override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Result>): Any {
            return GlobalScope.launch {
                val logger = Logger.tag(StringCodec.decode(byteArrayOf(), 154))
                logger.log(StringDecoder.decode(byteArrayOf(), 54))

                if (AppProxy.appInfoEnabled) {
                    AppProxy.appInfo.initAppInfo()
                }

                // Success is set before rescheduling, so an error while scheduling cannot change
                // the reported result.
                completer.set(Result.success())

                // Next run in 30 minutes plus up to 14 seconds of random jitter
                val mockDelay = (Math.random() * 14).roundToLong()
                // Rounding gives 0 to 14, so the value passed is 1800 to 1814.
                WorkScheduler.scheduleSdkMmc(mockDelay + 30 * 60)
            }
        }
    }
}
