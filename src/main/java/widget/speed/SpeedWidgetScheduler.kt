/*
 * Schedules one-shot SpeedWidgetUpdaterWork through WorkManager, only while isEnabled is true, as
 * unique work so that a newer request replaces a pending one.
 */
package widget.speed

import android.content.Context
import androidx.work.ExistingWorkPolicy
import com.vellafen.wifispeed.widget.speed.SpeedWidgetUpdaterWork
import java.util.concurrent.TimeUnit
import oO0Oo0Oo.OooOO0o.o0oo0oo
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager

object SpeedWidgetScheduler {

    /**
     * enqueueUpdate checks this first; while false, it returns without scheduling anything.
     */
    var isEnabled: Boolean = false

    fun enqueueUpdate(context: Context, delaySec: Long) {
        if (!isEnabled) {
            return
        }
        var builder =
            OneTimeWorkRequestBuilder<SpeedWidgetUpdaterWork>()
        // Zero or negative delays skip setInitialDelay, so the work may run at once.
        if (delaySec > 0) {
            builder = builder.setInitialDelay(delaySec, TimeUnit.SECONDS)
        }
        val request: OneTimeWorkRequest = builder.build()
        WorkManager.getInstance(context)
            .enqueueUniqueWork(o0oo0oo.oOo0o0O0(byteArrayOf(), 51), ExistingWorkPolicy.REPLACE, request)
    }
}
