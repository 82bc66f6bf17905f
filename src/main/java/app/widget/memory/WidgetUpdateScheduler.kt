/*
 * Schedules a one-off background run of MemoryWidgetUpdaterWork through WorkManager, gated by the
 * isEnabled switch. The work is enqueued under one unique name with REPLACE, so each new call
 * cancels any pending run and keeps only the latest.
 */
package app.widget.memory

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import app.support.text.codec.bytes.StringDecoder
import com.vellafen.sceneslib.desktopTools.memory.MemoryWidgetUpdaterWork
import java.util.concurrent.TimeUnit

object WidgetUpdateScheduler {

    /**
     * Starts false, so nothing is scheduled until a caller turns it on.
     */
    @JvmField
    var isEnabled = false

    @JvmStatic
    fun scheduleUpdate(context: Context, delaySeconds: Long) {
        if (!isEnabled) return
        val updateWorkRequest = with(OneTimeWorkRequestBuilder<MemoryWidgetUpdaterWork>()) {
            // A zero or negative delay lets the work run as soon as WorkManager allows. A value of
            // 30 waits 30 seconds first.
            if (delaySeconds > 0) setInitialDelay(delaySeconds, TimeUnit.SECONDS) else this
        }.build()
        WorkManager.getInstance(context).enqueueUniqueWork(
            StringDecoder.decode(byteArrayOf(), 168),
            ExistingWorkPolicy.REPLACE,
            updateWorkRequest
        )
    }

}
