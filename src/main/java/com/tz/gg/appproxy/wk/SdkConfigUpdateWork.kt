/*
 * Runs as a WorkManager worker that waits for the app proxy's configuration load to settle and
 * then schedules its own next run. startWork returns a future that a GlobalScope coroutine
 * completes, so the work stays pending until polling ends. The coroutine reads the shared AppProxy
 * instance's appCfgState and maps it to a status code. It picks the next delay for
 * WorkScheduler.scheduleSdkConfigUpdate from that code and from whether RuleSet has a current rule
 * set. The future is completed with success on every path, so later runs come only from this
 * rescheduling.
 */
package com.tz.gg.appproxy.wk

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.cache.debug.AppProxy
import app.work.schedule.WorkScheduler
import app.log.sdk.core.output.tagged.Logger
import app.ad.loader.RuleSet
import app.text.codec.bytes.TextDecoder
import app.text.helper.TextBuildHelper
import com.google.common.util.concurrent.ListenableFuture
import com.tz.gg.appproxy.AppCfgState
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class SdkConfigUpdateWork(
    context: Context,
    parameters: WorkerParameters
) : ListenableWorker(context, parameters) {

    companion object {
        @JvmField
        val keyName: String = run {
            val v0 = ByteArray(1)
            for (i in v0.size - 1 downTo 1) {
                v0[i] = (v0[i].toInt() xor v0[i - 1].toInt()).toByte()
            }
            v0[0] = (62 xor v0[0].toInt()).toByte()
            String(v0, Charsets.UTF_8)

        }

        @JvmField
        val logTag: String =
            TextBuildHelper.appendDecodedWithSuffix(byteArrayOf(), 0x4e, StringBuilder(), keyName)

        /**
         * Uses a getter, so every read asks Logger for the tagged logger again rather than keeping
         * one.
         */
        private val Store get() = Logger.forTag(logTag)

    }

    override fun startWork(): ListenableFuture<Result> {
        return CallbackToFutureAdapter.getFuture<Result> { completer ->
            val apk = AppProxy.instance
            // The log line and the deviceId read happen only when AppProxy reports initialized,
            // but the polling below starts either way.
            if (AppProxy.initialized) {
                val sdkLogger = apk.sdkLogger

                sdkLogger.info(String(byteArrayOf(

                ).also {
                    for (i in it.size - 1 downTo 1) {
                        it[i] =
                            (it[i].toInt() xor it[i - 1].toInt()).toByte()
                    }
                    it[0] = (186 xor it[0].toInt()).toByte()
                }, Charsets.UTF_8))
                AppProxy.appInfo.deviceId

            }
            // The ten-second wait comes before the first one-second tick, so the first check is
            // about eleven seconds after start and the last about twenty seconds after.
            GlobalScope.launch {
                delay(10_000)

                // Poll the config state once a second, at most ten times.
                var count = 10
                var status = -1
                while (count > 0) {
                    delay(1000)
                    // A cancelled coroutine or stopped work leaves status at -1, which leads to
                    // the reschedule branch below.
                    if (!isActive || isStopped) break
                    val state: AppCfgState = apk.appCfgState
                    // Failure is tested first, so a state that reports both failure and success
                    // counts as 1.
                    status = when {
                        state.isFailure -> 1
                        state.isSuccess -> 0
                        else -> -1
                    }
                    if (status != -1) break

                    // A break skips this decrement, so the debug line logs the remaining count: a
                    // result on the third check leaves 8. Only ten checks that all stay at -1
                    // bring it to 0.
                    count--
                }
                val Store = SdkConfigUpdateWork.Store
                Store.debug(TextDecoder.decode(byteArrayOf(

                ), 196) + count)
                if (status == 0) {
                    completer.set(Result.success())
                    val Store = SdkConfigUpdateWork.Store
                    Store.info(String(byteArrayOf(

                    ).also {
                        for (i in it.size - 1 downTo 1) {
                            it[i] =
                                (it[i].toInt() xor it[i - 1].toInt()).toByte()
                        }
                        it[0] = (125 xor it[0].toInt()).toByte()
                    }, Charsets.UTF_8))
                    // After a successful load the next run is requested with 3600.
                    WorkScheduler.scheduleSdkConfigUpdate(3600L)
                } else {
                    completer.set(Result.success())
                    val Store = SdkConfigUpdateWork.Store
                    Store.warn(StringBuilder(String(byteArrayOf(

                    ).also {
                        for (i in it.size - 1 downTo 1) {
                            it[i] =
                                (it[i].toInt() xor it[i - 1].toInt()).toByte()
                        }
                        it[0] = (187 xor it[0].toInt()).toByte()
                    }, Charsets.UTF_8)).append(TextDecoder.decode(byteArrayOf(

                    ), 205)).append(status).append(')').toString())
                    // Retry soon when no rules are loaded yet, otherwise after half an hour.
                    val delay = if (RuleSet.getInstance().getCurrent() == null) 15L else 30 * 60L
                    WorkScheduler.scheduleSdkConfigUpdate(delay)
                }
            }
        }
    }
    /**
     * Nothing is released here; the polling loop sees the stop through isStopped on its next
     * one-second tick.
     */
    override fun onStopped() {

    }


}
