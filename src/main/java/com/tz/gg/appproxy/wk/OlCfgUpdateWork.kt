/*
 * Runs as a WorkManager job that decides whether to refresh the online config session and then
 * queues its own next run. startWork hands the shared UpdateCheckBlock to CallbackToFutureAdapter,
 * whose resolver launches a coroutine on the default dispatcher and completes the future from
 * there. The decision reads the stored update time and response status from OnlinePersistence and
 * the current session from SessionManager, then compares the elapsed time with the companion's
 * one-hour and four-hour thresholds. Both exits of the coroutine set a success result and call
 * WorkScheduler.scheduleOlCfgUpdate with 7200.
 */
package com.tz.gg.appproxy.wk

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.base.log.core.api.util.Logs
import com.google.common.util.concurrent.ListenableFuture
import app.cache.debug.AppProxy
import app.config.OnlinePersistence
import app.config.SessionManager
import app.work.schedule.WorkScheduler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/**
 * 检查在线配置距上次更新的间隔, 需要时更新, 之后重新排期
 */
class OlCfgUpdateWork(context: Context, parameters: WorkerParameters) : ListenableWorker(context, parameters) {

    /**
     * A single stateless object serves every run, so all per-run values stay local to the launched
     * coroutine.
     */
    object UpdateCheckBlock : CallbackToFutureAdapter.Resolver<Result> {
        /**
         * Returns at once; the future stays pending until the coroutine calls completer.set, and
         * the returned tag serves only as the future's debug label.
         */
        override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Result>): Any? {
            GlobalScope.launch(Dispatchers.Default) {
                logger.d(run {
                    val bs = ByteArray(17)
                    for (i in 16 downTo 1) {
                        bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                    }
                    bs[0] = (194 xor bs[0].toInt()).toByte()
                    String(bs, Charsets.UTF_8)
                })
                // Before AppProxy has started, the run skips the check but still re-arms itself,
                // so a later run can do the work.
                if (!AppProxy.instance.started) {
                    // 初始化还未完成
                    completer.set(Result.success())
                    WorkScheduler.scheduleOlCfgUpdate(2 * 60 * 60L)
                    return@launch
                }
                val respUpdateTime = OnlinePersistence.getUpdateTime()
                // abs keeps the gap positive when the stored time lies ahead of the clock, e.g. a
                // time 30 minutes in the future gives 1_800_000.
                var interval = abs(System.currentTimeMillis() - respUpdateTime)
                // With the matching status a refresh needs at least 4 hours; otherwise a missing
                // session forces one and a session needs 1 hour, e.g. 90 minutes (5_400_000 ms)
                // refreshes only in the second case.
                val fg = if (OnlinePersistence.getRespStatus() == oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 99)) {
                    if (interval >= maxIntervalMillis) {
                        true
                    } else {
                        logger.i(
                            oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 183) + interval +
                                    oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 40) + maxIntervalMillis + ")"
                        )
                        false
                    }
                } else if (SessionManager.currentSession() == null) {
                    true
                } else if (interval >= minIntervalMillis) {
                    true
                } else {
                    logger.i(
                        oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 222) +
                                run {
                                    val bs = ByteArray(8)
                                    for (i in 7 downTo 1) {
                                        bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                                    }
                                    bs[0] = (96 xor bs[0].toInt()).toByte()
                                    String(bs, Charsets.UTF_8)
                                } +
                                oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 32) +
                                interval +
                                oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 116) +
                                minIntervalMillis + ')'
                    )
                    false
                }
                if (fg) {
                    logger.i(run {
                        val bs = ByteArray(12)
                        for (i in 11 downTo 1) {
                            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                        }
                        bs[0] = (bs[0].toInt() xor 104).toByte()
                        String(bs, Charsets.UTF_8)
                    })
                    // Runs inside the coroutine before completion, so the work result is only
                    // reported after this call returns.
                    SessionManager.update(false)
                }
                // Success is reported whether or not a refresh happened; the next run is queued
                // right after.
                completer.set(Result.success())
                WorkScheduler.scheduleOlCfgUpdate(2 * 60 * 60L)
            }
            return tag
        }
    }

    override fun startWork(): ListenableFuture<Result> {
        return CallbackToFutureAdapter.getFuture(UpdateCheckBlock)
    }

    companion object {
        /**
         * The lower threshold, 3_600_000 ms, applies when the status does not match.
         */
        val minIntervalMillis = TimeUnit.MINUTES.toMillis(60)
        /**
         * The upper threshold, 14_400_000 ms, applies when the status matches.
         */
        val maxIntervalMillis = TimeUnit.HOURS.toMillis(4)

        /**
         * Built from a one-byte array; it becomes the future's debug label and an argument to the
         * call that builds prefKey.
         */
        val tag = run {
            val bs = ByteArray(1)
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (1 xor bs[0].toInt()).toByte()
            String(bs, Charsets.UTF_8)
        }
        private val prefKey = oo00O0oO.o00Oo0O0.o0OooOoo.o0oo0oo.o0oo0oo.oOO0oo0o(byteArrayOf(), 177, StringBuilder(), tag)

        /**
         * The getter looks the logger up again on every access, keyed by prefKey.
         */
        private val logger: Logs.Logger
            get() = Logs.getLogger(prefKey)
    }
}
