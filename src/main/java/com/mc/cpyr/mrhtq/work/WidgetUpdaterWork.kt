/*
 * Refreshes every placed instance of two home-screen weather widget providers from a WorkManager
 * job, then schedules the next run of the same job. startWork logs, then returns a future whose
 * completer is handed to a GlobalScope coroutine on the IO dispatcher. That coroutine refreshes
 * the weather notification, except on Android 8.0 and 8.1, and then calls update, which completes
 * the future. After a successful pass, update enqueues a new unique one-time request under one
 * fixed name, so each run plans the next.
 */
package com.mc.cpyr.mrhtq.work

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.os.Build
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.BackoffPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.sync.service.WeatherNotification
import app.sync.service.WeatherWidgetProvider
import app.sync.service.WeatherWidgetProviderAlt
import com.base.core.common.di.component.ComponentHolder
import com.base.core.common.log.util.Logger
import com.codec.text.string.util.StringCodec
import com.google.common.util.concurrent.ListenableFuture
import app.work.schedule.WorkScheduler
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import oO0Oo0Oo.OooOO0o.o0oo0oo

/**
 * Uses the callback-style ListenableWorker instead of a coroutine worker, so the result reaches
 * WorkManager only through the completer passed to update.
 */
class WidgetUpdaterWork(context: Context, parameters: WorkerParameters) : ListenableWorker(context, parameters) {
    companion object {
        init {
            o0oo0oo.oOo0o0O0(byteArrayOf(), 196)
        }
    }

    /**
     * Sets the completer's result exactly once at the end; the Boolean return is always false.
     */
    private fun update(context: Context, completer: CallbackToFutureAdapter.Completer<Result>): Boolean {
        // -1 marks a failed update, otherwise the number of updated widgets
        var w2 = -1
        val appWidgetManagerSd = AppWidgetManager.getInstance(context)
        // Lookup errors are swallowed so one provider's failure cannot block the other provider's
        // refresh.
        val appWidgetList2x2: IntArray = try { appWidgetManagerSd.getAppWidgetIds(ComponentName(context, WeatherWidgetProviderAlt::class.java)) }
        catch (e: Exception) { IntArray(0) }
        if (appWidgetList2x2.isEmpty())
        {
            Logger.tag(o0oo0oo.oOo0o0O0(byteArrayOf(), 108))
                .d(o0oo0oo.oOo0o0O0(byteArrayOf(), 139))
            w2 = 0
        }
        else
        {
            val notif = WeatherNotification()
            try {
                var iCnt = 0
                // If any id throws, the whole batch stays at -1 even though earlier ids were
                // already updated.
                while (iCnt < appWidgetList2x2.size)
                {
                    appWidgetManagerSd.updateAppWidget(appWidgetList2x2[iCnt], null)
                    ++iCnt
                }
                Logger.tag(o0oo0oo.oOo0o0O0(byteArrayOf(), 251))
                    .d(StringCodec.decode(byteArrayOf(), 92) + appWidgetList2x2.size
                        + StringCodec.decode(byteArrayOf(), 24))
                w2 = appWidgetList2x2.size
            }
            catch (e: Exception) { }
        }
        val appWidgetManagerSdg = AppWidgetManager.getInstance(context)
        // Same scheme for the second provider; w4 follows the same -1, 0 or count rule as w2.
        val appWidgetList4x2: IntArray = try { appWidgetManagerSdg.getAppWidgetIds(ComponentName(context, WeatherWidgetProvider::class.java)) }
        catch (e: Exception) { IntArray(0) }
        var w4 = -1
        if (appWidgetList4x2.isEmpty())
        {
            Logger.tag(StringCodec.decode(byteArrayOf(), 151))
                .d(o0oo0oo.oOo0o0O0(byteArrayOf(), 52))
            w4 = 0
        }
        else
        {
            val notif = WeatherNotification()
            try {
                var iCnt = 0
                while (iCnt < appWidgetList4x2.size)
                {
                    appWidgetManagerSdg.updateAppWidget(appWidgetList4x2[iCnt], null)
                    ++iCnt
                }
                Logger.tag(o0oo0oo.oOo0o0O0(byteArrayOf(), 3))
                    .d(StringCodec.decode(byteArrayOf(), 85) + appWidgetList4x2.size
                        + o0oo0oo.oOo0o0O0(byteArrayOf(), 12))
                w4 = appWidgetList4x2.size
            }
            catch (e: Exception) { }
        }
        // Fails only when both batches threw; for example, 3 ids of the first kind and none of the
        // second give w2=3 and w4=0, which is success.
        if (w2 < 0 && w4 < 0) { completer.set(Result.failure()) }
        else { completer.set(Result.success())
            val minWr = 60
            // The helper's value is taken as seconds; zero or less means the request runs without
            // an initial delay.
            val iMins = WorkScheduler.secondsDelta(minWr)
            val app = ComponentHolder.baseAppComponent.application(); val delay: Long = iMins.toLong()
            // REPLACE cancels any still-pending request with this name, so at most one scheduled
            // refresh exists.
            val req = OneTimeWorkRequestBuilder<WidgetUpdaterWork>().run {
                        if (delay > 0) { setInitialDelay(delay, TimeUnit.SECONDS) } else { this } }
                        .setBackoffCriteria(BackoffPolicy.LINEAR, 10000L, TimeUnit.MILLISECONDS)
                        .addTag("upt:widget")
                        .build(); WorkManager.getInstance(app)
                            .enqueueUniqueWork("upt:widget", ExistingWorkPolicy.REPLACE, req); Logger.tag("upt:widget").d("enqueued widget update [$delay")
        }
        return false
    }
    override fun startWork(): ListenableFuture<Result>  { Logger.tag(StringCodec.decode(byteArrayOf(), 84)).d(o0oo0oo.oOo0o0O0(byteArrayOf(), 174)) ; return CallbackToFutureAdapter.getFuture { completer ->
        (applicationContext).also { context -> GlobalScope.launch(Dispatchers.IO) {
            // Only Android 8.0 and 8.1 skip this notification refresh.
            if ((Build.VERSION.SDK_INT != Build.VERSION_CODES.O) && (Build.VERSION.SDK_INT != Build.VERSION_CODES.O_MR1) ) {
                WeatherNotification().updateNotification(null)
            }
            // Runs after the notification refresh in the same coroutine, so the future completes
            // only after both steps.
            update(context, completer) }
        }
        // The lambda's value becomes the label CallbackToFutureAdapter shows in the future's
        // toString.
        StringCodec.decode(byteArrayOf(), 20)
        }

    }
    
}
