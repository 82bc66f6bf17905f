/*
 * Runs as a WorkManager job. It reads TrafficMonitor.speed once, builds new views with it for each
 * PhraseWidgetProvider widget id, and then queues the next run through
 * SpeedWidgetScheduler.enqueueUpdate.
 */
package com.vellafen.wifispeed.widget.speed

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.device.info.TrafficMonitor
import app.widget.PhraseWidgetProvider
import widget.speed.SpeedWidgetScheduler
import widget.speed.SpeedWidgetViews

/** Refreshes every placed speed widget with the current download speed, then queues the next refresh. */
class SpeedWidgetUpdaterWork(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    override fun doWork(): Result {
        val context = applicationContext
        val appManager = AppWidgetManager.getInstance(context)
        try {
            val widgetIds = appManager.getAppWidgetIds(ComponentName(context, PhraseWidgetProvider::class.java))
            if (widgetIds != null) {
                // The speed is read once before the loop, so every widget in one pass shows the
                // same value.
                val speed = TrafficMonitor.speed
                for (widgetId in widgetIds) {
                    appManager.updateAppWidget(widgetId, SpeedWidgetViews.buildRemoteViews(context, speed))
                }
            }
        } catch (e: Exception) {
            // A failure is only printed; the widgets keep their old views, and the next run is
            // still queued.
            e.printStackTrace()
        }
        SpeedWidgetScheduler.enqueueUpdate(context, 1)
        // Success is returned even after a caught failure, so this run is never retried.
        return Result.success()
    }
}
