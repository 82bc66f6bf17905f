/*
 * Checks network reachability in the background by opening a TCP connection to a fixed host on
 * port 80 from a WorkManager worker. startWork passes StartWorkAction to CallbackToFutureAdapter,
 * which launches the probe on the IO dispatcher and completes the returned future later. The probe
 * result is stored in UpdateScheduler.updateEnabled. The worker then reports success, and
 * UpdateScheduler schedules the next run, with a different delay after a failure than after a
 * finished probe.
 */
package com.mc.cpyr.lib_common.http

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer
import androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.base.strings.codec.util.StringDecoder
import app.common.util.log.logger.core.Logger
import app.feature.redpacket.ui.work.UpdateScheduler
import app.work.schedule.WorkScheduler
import com.google.common.util.concurrent.ListenableFuture
import java.net.InetSocketAddress
import java.net.Socket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import text.codec.TextDecoder

class NetworkUpdate(context: Context, parameters: WorkerParameters) :
    ListenableWorker(context, parameters) {

    override fun startWork(): ListenableFuture<Result> {
        // The returned future finishes only when StartWorkAction calls completer.set, so startWork
        // itself does not wait for the probe.
        return CallbackToFutureAdapter.getFuture(StartWorkAction)
    }

    companion object {
        /**
         * This is a getter, so each access asks Logger for the logger again rather than caching
         * it.
         */
        private val logger: Logger.AdLogger
            get() = Logger.getLogger(
                StringDecoder.decode(
                    byteArrayOf(),
                    222
                )
            )

        init {
            TextDecoder.decode(byteArrayOf(), 88)
        }
    }

    private object StartWorkAction: Resolver<Result> {
        override fun attachCompleter(completer: Completer<Result>): Any? {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    // Probe connectivity by opening a TCP connection on port 80
                    val socket = Socket()
                    socket.soTimeout = 5000

                    val host = StringDecoder.decode(byteArrayOf(56, 73, 102, 119, 51, 114, 122, 100, 116, 78, 67, 108, 105, 43, 105, 72, 54, 103, 61, 61, 10),135)
                    val address = InetSocketAddress(host, 80)
                    // Blocks the IO thread until the connection is made or an exception is thrown;
                    // any exception goes to the catch below.
                    socket.connect(address)
                    val connected = socket.isConnected
                    socket.close()
                    logger.info(
                        TextDecoder.decode(
                            byteArrayOf(),
                            234
                        ) + connected
                    )
                    // Set to true only when connect returned and the socket reports itself
                    // connected.
                    UpdateScheduler.updateEnabled = connected
                } catch (e: Exception) {
                    logger.error(
                        StringDecoder.decode(
                            byteArrayOf(),
                            115
                        )
                    )
                    UpdateScheduler.updateEnabled = false
                    // A failed probe still reports success, so WorkManager does not retry by
                    // itself; the call below schedules the next attempt.
                    completer.set(Result.success())
                    UpdateScheduler.scheduleNetworkUpdate(1500)
                    return@launch
                }
                completer.set(Result.success())
                UpdateScheduler.scheduleNetworkUpdate(WorkScheduler.secondsDelta(60))
            }
            // CallbackToFutureAdapter uses this return value only as a label for the future, not
            // as the work result.
            return TextDecoder.decode(byteArrayOf(),46)
        }
    }
}
