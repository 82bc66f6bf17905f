/*
 * WorkManager worker that refreshes every placed memory widget and then queues its own next run.
 * It reads the memory percentage once and looks up the ids registered to MemoryWidgetProvider. It
 * pushes views built from that single reading to each id, then calls
 * WidgetUpdateScheduler.scheduleUpdate with 5 to continue the chain.
 */
package com.vellafen.sceneslib.desktopTools.memory

import android.content.ComponentName
import android.content.Context
import android.os.Build
import androidx.work.Worker
import androidx.work.WorkerParameters
import codec.text.ByteStringDecoder
import app.diagnostics.ProcessUtils
import app.widget.memory.buildRemoteViews
import app.widget.memory.getAppWidgetManager
import app.widget.memory.WidgetUpdateScheduler

class MemoryWidgetUpdaterWork(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    companion object {
        init {
            // 类加载时执行一次字符串解码
            ByteStringDecoder.decode(byteArrayOf(), 59)
        }
    }

    override fun doWork(): Result {
        val context = applicationContext
        val memoryPercent = ProcessUtils.getMemoryUsagePercent()

        // Below API level O no widget is touched, but the next run is still scheduled further
        // down.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            val appManager = getAppWidgetManager(context)
            val thisWidget = ComponentName(context, MemoryWidgetProvider::class.java)

            // A failure while looking up ids or updating a widget is only printed, so the
            // scheduling call below still runs.
            try {
                val widgetIds = appManager.getAppWidgetIds(thisWidget)
                if (widgetIds != null) {
                    for (widgetId in widgetIds) {
                        appManager.updateAppWidget(
                            widgetId,
                            buildRemoteViews(context, memoryPercent)
                        )
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        // This sits outside both the version check and the try block, so every pass re-queues the
        // worker.
        WidgetUpdateScheduler.scheduleUpdate(context, 5) // 更新内存widget

        // Success is returned even after a caught exception, so WorkManager does not retry;
        // repetition comes only from the scheduling call above.
        return Result.success()
    }
}
