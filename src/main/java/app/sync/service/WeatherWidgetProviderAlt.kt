/*
 * Mirrors WeatherWidgetProvider line for line as a second widget provider, so both feed the same
 * unique work queue. Every update pushes null views for each id. Enabling the first widget
 * schedules a WidgetUpdaterWork one minute later and logs it. Delete and disable events go only to
 * the base class.
 */
package app.sync.service

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.mc.cpyr.mrhtq.work.WidgetUpdaterWork
import java.util.concurrent.TimeUnit
import app.common.base.lib.util.log.Logger

class WeatherWidgetProviderAlt : AppWidgetProvider() {

    private val updateHelper =
        app.base.core.common.widget.view.WidgetViewHelper()

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        // Each id in the batch gets its own updateAppWidget call, and an empty array makes no
        // calls.
        appWidgetIds.forEach {
            updateHelper.run {
                appWidgetManager.updateAppWidget(it, null)
            }
        }
    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)

        if (context != null) {
            // The delay is 60 seconds; failed runs back off linearly from 10 000 ms, so the third
            // retry waits 30 s.
            val work = OneTimeWorkRequestBuilder<WidgetUpdaterWork>()
                .setInitialDelay(60, TimeUnit.SECONDS)
                .setBackoffCriteria(BackoffPolicy.LINEAR, 10000L, TimeUnit.MILLISECONDS)
                .addTag("upt:widget")
                .build()

            // Because this provider enqueues under the same name and policy as
            // WeatherWidgetProvider, enabling either one replaces whatever request the other left
            // pending.
            WorkManager.getInstance(context)
                .enqueueUniqueWork(
                    "upt:widget",
                    ExistingWorkPolicy.REPLACE,
                    work
                )

            Logger.tag("upt:widget")
                .log("enqueued widget update " + "[${60}")
        }
    }

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
    }

    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
    }
}
