/*
 * Decides whether the day's first alert may go ahead when the worker runs. Outside hours 5 through
 * 12, or when a stored timestamp falls on today's day of year, it reports success and stops.
 * Otherwise it reports success if three HomeDataCenter values are present and ready, and failure
 * if not. The work runs in a GlobalScope coroutine, and its result reaches WorkManager through a
 * CallbackToFutureAdapter completer.
 */
package com.mc.cpyr.weather.model.work

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.app.base.lib.log.core.Logger
import app.storage4.PreferenceStore
import com.app.data.source.home.center.HomeDataCenter
import app.work.schedule.WorkScheduler.formatDateTime
import com.google.common.util.concurrent.ListenableFuture
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 每日第一次通知
 */
class NewDayAlertWork(
    context: Context, workerParameters: WorkerParameters
) :
    ListenableWorker(context, workerParameters) {

    override fun startWork(): ListenableFuture<Result> {
        // WorkManager waits on this future, and each branch below sets the completer exactly once.
        return CallbackToFutureAdapter.getFuture { completer ->
            GlobalScope.launch {
                // Marks that the completer is already set, so the check at the return below can
                // skip the readiness test.
                var result = false
                val calNow = Calendar.getInstance()
                // The range 5..12 spans 05:00 through 12:59, because every minute of hour 12
                // passes. For example, 12:45 goes on to the timestamp check, while 13:00 takes the
                // else branch.
                val hour = calNow.get(Calendar.HOUR_OF_DAY)
                val minute = calNow.get(Calendar.MINUTE)
                //早上5点到12点
                if (hour in 5..12) {
                    val pref = PreferenceStore.preferences
                    // The default of 0 for a missing key fails the greater-than-1000 test below,
                    // so it counts as never shown.
                    val timeDuration = pref.getLong(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 133), 0) //时间戳
                    val calLastShow = Calendar.getInstance().apply { //实例化

                        timeInMillis = timeDuration //设置毫秒数
                    }
                    // Only the day of year is compared. A stamp from day 40 checked again on day
                    // 40 counts as already shown.
                    if (timeDuration > 1000 && calLastShow.get(Calendar.DAY_OF_YEAR) == calNow.get(Calendar.DAY_OF_YEAR)) {
                        //已经显示。
                        completer.set(Result.success())
                        result = true
                        Logger.tag(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 86))
                            .info(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 51) + calLastShow.let { formatDateTime(it) } + "]")
                    }
                } else {
                    //超时
                    completer.set(Result.success())
                    result = true
                    Logger.tag(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 106))
                        .info(oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 214) + hour + ":" + minute + "]")
                }
                // Leaves after an early success so that the completer is never set twice.
                if (result) return@launch
                // Reads the current value snapshots; any null or not-ready value leads to failure.
                val initTopic = HomeDataCenter.topicData.value
                val initNews = HomeDataCenter.newsData.value
                val initCache = HomeDataCenter.cacheData.value
                if (initTopic != null && initTopic.isReady
                    && initNews != null && initNews.isReady
                    && initCache != null && initCache.isReady
                ) {
                    withContext(Dispatchers.Main) {
                        // 切换到主线程
                    }
                    completer.set(Result.success())
                    Logger.tag(oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 69))
                        .info(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 175))
                } else {
                    completer.set(Result.failure())
                    Logger.tag(oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 232))
                        .error(oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 230))
                }
            }
        }
    }


    companion object {
        init {
            // Runs once, when the class is first initialized.
            oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 59)
        }
    }
}
