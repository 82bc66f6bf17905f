/*
 * A WorkManager worker counts one app-alive event per day and then schedules its own next run.
 * startWork reads a stored record under countKey. If there is no record, or its count is zero, it
 * stores a count of 1. If the record exists, it adds one only when the current time is past
 * 01:00:01 of the day after the record's timestamp, and sends a tracking event whenever it stores
 * a count. It then reports success and schedules the next run for 01:00:01 tomorrow. The companion
 * keys, built once at class load, serve as the logger tag, the future label and the stored record
 * name.
 */
package com.tz.gg.appproxy.wk

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.base.lib.core.data.store.DownloadProgressListener
import com.base.lib.core.util.log.Logger
import com.google.common.util.concurrent.ListenableFuture
import app.cache.debug.EventDispatcher
import app.work.schedule.WorkScheduler
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AppAliveWork(context: Context, params: WorkerParameters) : ListenableWorker(context, params) {

    /**
     * The future is completed from a GlobalScope coroutine on the IO dispatcher, so the work runs
     * off the caller's thread. There is no try/catch, so an exception before completer.set leaves
     * the future unset.
     */
    override fun startWork(): ListenableFuture<Result> {
        return CallbackToFutureAdapter.getFuture { completer ->
            GlobalScope.launch(Dispatchers.IO) {
                getLogger().debug(oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 62))
                val downloadProgressListener = DownloadProgressListener
                val onlineRecord = downloadProgressListener.getRecord(countKey)
                val currentDayStart = Calendar.getInstance()
                // A missing record and a zero count are both treated as a first run.
                if (onlineRecord == null || onlineRecord.count == 0) {
                    getLogger().debug("${oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 161)}${onlineRecord?.count})")
                    EventDispatcher.trackScreen(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 195))
                    downloadProgressListener.saveCount(countKey, 1)
                } else {
                    val lastDay = Calendar.getInstance().apply { timeInMillis = onlineRecord.timeMillis }
                    // This is the day's threshold. For example, a record at 23:30 on the 10th
                    // gives 01:00:01 on the 11th. A run at 00:30 on the 11th then takes the else
                    // branch and leaves the count unchanged.
                    val nextDayStart = Calendar.getInstance().apply {
                        timeInMillis = onlineRecord.timeMillis
                        add(Calendar.DATE, 1)
                        set(Calendar.HOUR_OF_DAY, 1)
                        set(Calendar.MINUTE, 0)
                        set(Calendar.SECOND, 1)
                        set(Calendar.MILLISECOND, 0)
                    }
                    getLogger().info(
                        WorkScheduler.formatDateTime(lastDay) +
                            oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 167) +
                            WorkScheduler.formatDateTime(nextDayStart) +
                            oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 217) +
                            WorkScheduler.formatDateTime(currentDayStart)
                    )
                    //判断时间是否大于下一天开始
                    if (currentDayStart.after(nextDayStart)) {
                        getLogger().debug(
                            oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 117) + onlineRecord.count +
                                oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 153) + (onlineRecord.count + 1) + ")"
                        )
                        EventDispatcher.trackScreen(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 182))
                        // Each qualifying run raises the stored count by exactly one, however many
                        // days have passed.
                        downloadProgressListener.saveCount(countKey, onlineRecord.count + 1)
                    } else {
                        // Before the threshold, the count is only logged and nothing is stored or
                        // tracked.
                        getLogger().error(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 70) + onlineRecord.count + ")")
                    }
                }
                // Success is reported before the next run is computed and scheduled, so scheduling
                // does not affect this result.
                completer.set(Result.success())
                //下一天的开始=下一天的1点1秒
                val nextDayStart = Calendar.getInstance().apply {
                    set(currentDayStart.get(Calendar.YEAR), currentDayStart.get(Calendar.MONTH), currentDayStart.get(Calendar.DATE), 1, 0, 1)
                    // set() gives today at 01:00:01, and the milliseconds are left from
                    // getInstance. Adding a day makes it tomorrow, so the delay stays positive.
                    add(Calendar.DATE, 1)
                }
                val delay = nextDayStart.timeInMillis-System.currentTimeMillis()
                // The delay is shown as hours, minutes and seconds. For example, a run at 14:00
                // gives a delay of about 39,601,000 ms, logged as 11:0:1.
                getLogger().debug(
                    oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 246) +
                        WorkScheduler.formatDateTime(nextDayStart) +
                        oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 153) +
                        "${delay/1000/60/60}:${delay/1000/60-(delay/1000/60/60)*60}:${delay/1000-(delay/1000/60)*60})"
                )
                // The delay is passed in whole seconds, so any sub-second remainder is dropped.
                WorkScheduler.scheduleAppAlive(delay / 1000)
            }
            // The block's return value becomes the future's debug label.
            recordKey
        }
    }

    companion object {
        // each byte is chained with the one before it, the first one with a fixed key
        @JvmField
        val recordKey: String = ByteArray(1).let { bytes ->
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (190 xor bytes[0].toInt()).toByte()
            String(bytes, oOOo0o.oo0Oo00.o0oo0oo.o0oo0oo)
        }

        /**
         * Every call goes through Logger.create with recordKey as the tag.
         */
        private fun getLogger() = Logger.create(recordKey)

        /**
         * This is the key of the stored record whose count and timeMillis startWork reads and
         * updates.
         */
        @JvmField
        val countKey: String = ByteArray(1).let { bytes ->
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (88 xor bytes[0].toInt()).toByte()
            String(bytes, oOOo0o.oo0Oo00.o0oo0oo.o0oo0oo)
        }
    }
}
