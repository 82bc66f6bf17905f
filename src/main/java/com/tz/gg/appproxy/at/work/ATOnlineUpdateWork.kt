/*
 * A WorkManager job that runs while the network is up and SessionStore's session is empty or lacks
 * either counter; it refreshes the session, then reschedules itself with a delay that grows with
 * the attempt count. Scheduler.schedule enqueues a one-time request under a fixed unique name with
 * REPLACE, so a newer request takes the place of any pending one. The attempts counter lives in
 * the companion, so all runs in the process share it and nothing resets it. doWork returns success
 * even after a caught exception, so repeats come only from schedule.
 */
package com.tz.gg.appproxy.at.work

import android.content.Context

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters

import java.util.concurrent.TimeUnit

import support.strings.StringCipher

import app.session.handler.SessionStore
import app.device.NetworkHelper
import core.text.codec.bytes.impl.ByteStringDecoder
import core.platform.android.base.log.output.Logger
import core.platform.android.base.component.holder.ComponentHolder

class ATOnlineUpdateWork(
    context: Context,
    parameters: WorkerParameters
) : Worker(context, parameters) {

    override fun doWork(): Result {
        try {
            if (NetworkHelper.isNetworkAvailable()) {
                // takeIf yields null once the session is set and has both counters, so the chain
                // falls through to the elvis log and no further run is scheduled.
                SessionStore
                    .takeIf { it.session == SessionStore.EMPTY_SESSION || !it.session.hasReportCtr() || !it.session.hasAtCtr() }
                    ?.also { it.refreshSession() }
                    ?.also { attempts++ }
                    ?.also {
                        // Back off further as attempts accumulate.
                        val delay = when {
                            // attempts starts at 1 and is incremented before this step, so the
                            // first refresh sees 2 and waits 60 seconds; values from 10 to 49 wait
                            // 120 seconds, and 50 or more wait 600.
                            attempts < 10 -> 60L
                            attempts < 50 -> 120L
                            else -> 600L
                        }
                        ComponentHolder.baseAppComponent
                            .application()
                            .also { application -> schedule(application, delay) }
                    }
                    ?: Logger.info(
                        ByteStringDecoder.decode(byteArrayOf(), 30),
                        ByteStringDecoder.decode(byteArrayOf(), 20)
                    )
            } else {
                Logger.info(
                    StringCipher.decode(byteArrayOf(), 92),
                    ByteStringDecoder.decode(byteArrayOf(), 26)
                )
            }
        } catch (e: Exception) {
            Logger.error(StringCipher.decode(byteArrayOf(), 32), "${e.printStackTrace()}")
        }
        return Result.success()
    }

    companion object Scheduler {
        private var attempts = 1

        init {
            // Decoded value is not used.
            ByteStringDecoder.decode(byteArrayOf(), 64)
        }

        fun schedule(context: Context, delay: Long) {
            OneTimeWorkRequest.Builder(ATOnlineUpdateWork::class.java)
                .setInitialDelay(delay, TimeUnit.SECONDS)
                .build()
                .also {
                    WorkManager.getInstance(context)
                        .enqueueUniqueWork(
                            ByteStringDecoder.decode(byteArrayOf(), 185),
                            ExistingWorkPolicy.REPLACE,
                            it
                        )
                }
        }
    }
}
