package com.tz.gg.appproxy.wk

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.cache.debug.AppProxy

/**
 * The alive-status check: [app.work.schedule.WorkScheduler.scheduleAliveCheck] keeps at most one of it
 * pending under [logPrefix]; each run notes in the SDK log that the app is alive.
 */
class AliveStWork(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        AppProxy.instance.sdkLogger.info(logPrefix + runAttemptCount)
        return Result.success()
    }

    companion object {
        @JvmField
        val logPrefix: String = AliveStWork::class.java.name
    }
}
