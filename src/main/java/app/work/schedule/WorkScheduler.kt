/*
 * Schedules one-shot background jobs through WorkManager, each enqueued under a unique work name
 * with REPLACE, so a repeat call cancels any pending or running job of that name and restarts its
 * delay. Every schedule method first checks the shared disabled flag. It then builds its request
 * through buildRequest, which supplies the network constraint, linear backoff and optional initial
 * delay, then enqueues the request and logs the delay. The alive check is the exception: it first
 * queries the existing unique work asynchronously and enqueues only when that work is absent or
 * finished, with the network constraint dropped. Two static helpers format a Calendar and compute
 * a seconds offset.
 */
package app.work.schedule

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.tz.gg.appproxy.wk.AliveStWork
import com.tz.gg.appproxy.wk.AppAliveWork
import com.tz.gg.appproxy.wk.OlCfgUpdateWork
import com.tz.gg.appproxy.wk.SdkConfigDogWork
import com.tz.gg.appproxy.wk.SdkConfigUpdateWork
import com.tz.gg.appproxy.wk.SdkMMCWork
import app.cache.debug.AppProxy
import app.executor.ExecutorAdapter
import core.di.baseAppComponent
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0
import oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo

object WorkScheduler {
    /**
     * Read from baseAppComponent on every access instead of being cached in the object.
     */
    private val context: Context
        get() = baseAppComponent.context
    @JvmField
    var disabled: Boolean = false

    fun scheduleSdkConfigUpdate(delaySeconds: Long) {
        if (disabled) return
        val req = buildRequest(
            OneTimeWorkRequestBuilder<SdkConfigUpdateWork>(),
            delaySeconds
        )
            .build()
        // With REPLACE, calling this again before the job runs discards the pending request, so
        // the job is pushed back by the new delay.
        WorkManager.getInstance(context).enqueueUniqueWork(
            SdkConfigUpdateWork.keyName,
            ExistingWorkPolicy.REPLACE, req
        )
        AppProxy.instance.sdkLogger.debug(
            o0oo0oo(byteArrayOf(), 46) + delaySeconds +
                    oOo0o0O0(byteArrayOf(), 205)
        )
    }

    fun scheduleSdkMmc(delaySeconds: Long) {
        if (disabled) return
        val workManager = WorkManager.getInstance(context)
        val req = buildRequest(
            OneTimeWorkRequestBuilder<SdkMMCWork>(),
            delaySeconds
        )
            .build()

        workManager.enqueueUniqueWork(
            o0oo0oo(byteArrayOf(), 184), ExistingWorkPolicy.REPLACE, req
        )
        AppProxy.instance.sdkLogger.info(
            oOo0o0O0(byteArrayOf(), 223) + delaySeconds +
                    oOo0o0O0(byteArrayOf(), 205)
        )
    }

    /**
     * Mutates and returns the same builder it receives, so callers can keep chaining and may
     * override what is set here, as the alive check does with its constraints.
     */
    fun buildRequest(
        builder: OneTimeWorkRequest.Builder,
        delaySeconds: Long
    ): OneTimeWorkRequest.Builder {
        val con = Constraints.Builder()

        con.setRequiredNetworkType(NetworkType.CONNECTED)
        builder.setConstraints(con.build())

        // LINEAR multiplies the base by the attempt count, so retries wait about 15 s, then 30 s,
        // then 45 s.
        builder.setBackoffCriteria(
            BackoffPolicy.LINEAR,
            15, java.util.concurrent.TimeUnit.SECONDS
        )

        var delay = delaySeconds
        // Zero or negative delays skip setInitialDelay, so the job runs as soon as its constraints
        // allow.
        if (delay > 0) {
            builder.setInitialDelay(delay, TimeUnit.SECONDS)
        }
        return builder
    }

    fun scheduleAliveCheck(delaySeconds: Long) {
        if (disabled) return
        val workManager = WorkManager.getInstance(context)
        val workInfos = workManager
            .getWorkInfosForUniqueWork(AliveStWork.logPrefix)
        // Only enqueue a new alive work when no unfinished one exists
        workInfos.addListener(object : Runnable {
            override fun run() {
                // The future has completed when the listener fires; any exception while reading it
                // is treated as no existing work, so the alive job still gets enqueued.
                val workInfo = try {
                    // Only the first entry of the list is inspected; an empty list also yields
                    // null.
                    workInfos.get()?.firstOrNull()
                } catch (ignored: Throwable) {
                    null
                }
                if (workInfo == null || workInfo.state.isFinished) {
                    // Constraints.NONE overrides the CONNECTED requirement from buildRequest, so
                    // this job can run offline while keeping the backoff and delay.
                    val req = buildRequest(
                        OneTimeWorkRequestBuilder<AliveStWork>(),
                        delaySeconds
                    )
                        .setConstraints(Constraints.NONE)
                        .build()
                    // REPLACE can only displace a finished entry here, because unfinished ones
                    // were filtered out above.
                    workManager
                        .enqueueUniqueWork(
                            AliveStWork.logPrefix,
                            ExistingWorkPolicy.REPLACE,
                            req
                        )

                    AppProxy.instance.sdkLogger.info(
                        o0oo0oo(byteArrayOf(), 75) +
                                delaySeconds +
                                o0oo0oo(byteArrayOf(), 132)
                    )
                } else {
                    AppProxy.instance.sdkLogger
                        .debug(
                            AliveStWork.logPrefix +
                                    oOo0o0O0(
                                        byteArrayOf(),
                                        83
                                    )
                        )
                }
            }
        }, ExecutorAdapter(Schedulers.io()))
    }

    fun scheduleOlCfgUpdate(delaySeconds: Long) {
        if (disabled) return

        val req = buildRequest(
            OneTimeWorkRequestBuilder<OlCfgUpdateWork>(),
            delaySeconds
        )
            .build()
        WorkManager.getInstance(context).enqueueUniqueWork(
            OlCfgUpdateWork.tag,
            ExistingWorkPolicy.REPLACE,
            req
        )
        AppProxy.instance.sdkLogger.info(
            oOo0o0O0(byteArrayOf(), 52) + 
                    delaySeconds + o0oo0oo(byteArrayOf(), 165)
        )
    }

    fun scheduleAppAlive(delaySeconds: Long) {
        if (disabled) return
        val workManager = WorkManager.getInstance(context)

        val req = buildRequest(
            OneTimeWorkRequestBuilder<AppAliveWork>(),
            delaySeconds
        )
            .build()
        workManager
            .enqueueUniqueWork(
                AppAliveWork.recordKey,
                ExistingWorkPolicy.REPLACE,
                req
            )

        AppProxy.instance.sdkLogger.info(
            oOo0o0O0(byteArrayOf(), 251) +
                    delaySeconds +
                    o0oo0oo(byteArrayOf(), 212)
        )
    }

    fun scheduleSdkConfigDog(delaySeconds: Long) {
        if (disabled) return
        val req = buildRequest(
            OneTimeWorkRequestBuilder<SdkConfigDogWork>(),
            delaySeconds
        )
            .build()

        WorkManager.getInstance(context).enqueueUniqueWork(
            SdkConfigDogWork.logPrefix, ExistingWorkPolicy.REPLACE, req
        )
        AppProxy.instance.sdkLogger.info(
            oOo0o0O0(byteArrayOf(), 92) + delaySeconds +
                    o0oo0oo(byteArrayOf(), 225)
        )
    }

    /**
     * MONTH is zero-based, hence the +1, and no field is zero-padded: month index 2, day 5,
     * 9:07:03 gives "year-3-5 9:7:3".
     */
    @JvmStatic
    fun formatDateTime(calendar: Calendar): String {
        return calendar[Calendar.YEAR].toString() + "-" + (calendar[Calendar.MONTH] + 1) + "-" +
                calendar[Calendar.DAY_OF_MONTH] + " " + calendar[Calendar.HOUR_OF_DAY] +
                ":" + calendar[Calendar.MINUTE] + ":" + calendar[Calendar.SECOND]
    }

    // Distance to the current second of the minute; falls back to the given value when it is zero
    @JvmStatic
    fun secondsDelta(secondsOfNext: Int): Int {
        // A distance in either direction, not the time until the next occurrence: with
        // secondsOfNext 30, current second 45 gives 15, and current second 30 gives a difference
        // of 0, so 30 is returned.
        val secondsDiff = abs(
            secondsOfNext - Calendar.getInstance()[Calendar.SECOND]
        )
        return if (secondsDiff > 0) secondsDiff else secondsOfNext
    }
}
