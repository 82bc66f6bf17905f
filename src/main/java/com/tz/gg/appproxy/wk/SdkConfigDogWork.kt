/*
 * A WorkManager worker that, once the proxy is initialized, checks for a current rule set and two
 * sessions, and schedules the matching update work for each one that is missing. It then reports
 * success, prunes finished work and schedules itself again. The work runs in a GlobalScope
 * coroutine that completes the future itself. Logging goes through a printer whose key is built
 * once in the companion initializer.
 */
package com.tz.gg.appproxy.wk

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.google.common.util.concurrent.ListenableFuture
import com.logging.android.core.log.api.Logger
import app.ad.loader.RuleSet
import app.cache.debug.AppProxy
import app.work.schedule.WorkScheduler
import app.config.SessionManager
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SdkConfigDogWork(context: Context, parameters: WorkerParameters) : ListenableWorker(context, parameters) {
    override fun startWork(): ListenableFuture<Result> {
        // The coroutine completes the future, not this lambda's return, so startWork returns at
        // once.
        return CallbackToFutureAdapter.getFuture {
            GlobalScope.launch {
                val proxy = AppProxy.instance

                // Before initialization no check runs, but the worker still succeeds and re-arms.
                if (AppProxy.initialized) {
                    if (RuleSet.getInstance().getCurrent() == null) {
                        cache.info(logPrefix + oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 131))
                        // A delay of zero asks for the config update right away when no rule set
                        // is current.
                        WorkScheduler.scheduleSdkConfigUpdate(0L)
                    } else {
                        cache.debug(logPrefix + oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 209))
                    }

                    if (SessionManager.currentSession == null) {
                        WorkScheduler.scheduleOlCfgUpdate(3)
                        cache.debug(oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 208))
                    }

                    if (proxy.currentSession == null) {
                        WorkScheduler.scheduleSdkMmc(1)
                        cache.debug(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 249))
                    }
                }

                // Success is reported before pruning and rescheduling run.
                it.set(Result.Success())

                WorkManager.getInstance(applicationContext).pruneWork()
                // Re-arm the watchdog for its next run.
                WorkScheduler.scheduleSdkConfigDog(15L)
            }
        }
    }

    companion object {
        val logPrefix: String
        private val cacheKey: String

        init {
            val bs = ByteArray(1)
            // With a one-element array the range 0 downTo 1 is empty, so only bs[0] is changed.
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (72 xor bs[0].toInt()).toByte()
            logPrefix = String(bs, Charsets.UTF_8)
            // cacheKey is built from logPrefix, so logPrefix must be assigned first.
            cacheKey = oo00O0oO.o00Oo0O0.o0OooOoo.o0oo0oo.o0oo0oo.oOO0oo0o(byteArrayOf(), 119, StringBuilder(), logPrefix)
        }

        /**
         * The getter looks up the printer on each access instead of storing it.
         */
        private val cache: Logger.Printer
            get() = Logger.getCache(cacheKey)
    }
}
