/*
 * Keeps an online-time value refreshed through a self-rescheduling WorkManager chain. scheduleWork
 * enqueues the first one-time run after a caller-chosen delay in seconds. Each run updates the
 * time, starts the online job in the background, logs the cached time, then enqueues the next run
 * ten seconds later. Every enqueue uses the same unique name with REPLACE, so a new request
 * cancels any pending one under that name.
 */
package com.tz.gg.appproxy.online

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.base.library.core.di.provider.baseAppComponent
import app.base.library.core.log.Logger
import app.online.time.OnlineTimeTool
import app.online.time.OnlineWorkJob
import app.online.time.TimeCache
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import oO0Oo0Oo.OooOO0o.o0oo0oo

class OnlineTimeWork(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {
    companion object Scheduler {

        @JvmField
        val uniqueWorkName = o0oo0oo.oOo0o0O0(byteArrayOf(), 28)

        fun scheduleWork(context: Context, intervalSeconds: Long) {
            val workRequest =
                OneTimeWorkRequestBuilder<OnlineTimeWork>().setInitialDelay(
                    intervalSeconds,
                    TimeUnit.SECONDS
                ).build()

            // Calling this again restarts the delay instead of starting a second chain.
            WorkManager.getInstance(context).enqueueUniqueWork(
                uniqueWorkName,
                ExistingWorkPolicy.REPLACE,
                workRequest
            )
        }
    }

    override fun doWork(): Result {
        try {
            // 更新在线时间
            OnlineTimeTool.updateTime()
            // The job runs on GlobalScope, so doWork returns without waiting for it; delay(3)
            // waits three milliseconds.
            GlobalScope.launch {
                delay(3)
                OnlineWorkJob().onWork()
            }

            Logger.debugLogInfo(uniqueWorkName, o0oo0oo.oOo0o0O0(byteArrayOf(), 215) + TimeCache.getCachedTime())

            //开启下次任务
            baseAppComponent.application().also {
                val workRequest =
                    OneTimeWorkRequestBuilder<OnlineTimeWork>().setInitialDelay(
                        10,
                        TimeUnit.SECONDS
                    ).build()
                // This is what keeps the chain going. An exception thrown above skips it, and the
                // chain stops until scheduleWork is called again.
                WorkManager.getInstance(it).enqueueUniqueWork(
                    uniqueWorkName,
                    ExistingWorkPolicy.REPLACE,
                    workRequest
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.loge(
                uniqueWorkName,
                o0oo0oo.oOo0o0O0(byteArrayOf(), 133) + e
            )
        }

        // Success is returned even after a caught exception, so WorkManager never retries a failed
        // run on its own.
        return Result.success()
    }
}
