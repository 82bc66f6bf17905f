/*
 * Queues a WidgetUpdaterWork that starts after two seconds, using the unique name and tag that
 * both widget providers use. run builds the request, enqueues it with REPLACE and logs it.
 */
package app.sync.service

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.mc.cpyr.mrhtq.work.WidgetUpdaterWork
import java.util.concurrent.TimeUnit
import app.common.base.lib.util.log.Logger

class WidgetEnqueueCoroutine(private val appContext: Context) {

    suspend fun run() {
        // The backoff matches the providers: 10 s times the attempt number between retries.
        val work = OneTimeWorkRequestBuilder<WidgetUpdaterWork>()
            .setInitialDelay(2, TimeUnit.SECONDS)
            .setBackoffCriteria(BackoffPolicy.LINEAR, 10000L, TimeUnit.MILLISECONDS)
            .addTag("upt:widget")
            .build()

        // REPLACE drops a still-pending 60-second request from a provider, so the update runs
        // after 2 s instead.
        WorkManager.getInstance(appContext)
            .enqueueUniqueWork(
                "upt:widget",
                ExistingWorkPolicy.REPLACE,
                work
            )

        Logger.tag("upt:widget")
            .log("enqueued widget update " + "[${2}")
    }
}
