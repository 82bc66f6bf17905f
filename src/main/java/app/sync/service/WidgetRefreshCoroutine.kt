/*
 * Schedules a widget update with argument 0, then shows a toast on the main thread. The toast text
 * comes from a call that takes an empty byte array and 185.
 */
package app.sync.service

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.widget.memory.WidgetUpdateScheduler as DownloadProgressListener
import app.toast.ToastUtils as AdViewUtils

class WidgetRefreshCoroutine(
    private val owner: SyncService,
    private val appContext: Context
) {

    suspend fun run() {
        // This passes 0 where DelayedWidgetUpdate passes 3, and the call completes before the
        // toast step begins.
        DownloadProgressListener.scheduleUpdate(appContext , 0)

        // The follow-up call runs on the main thread.
        withContext(Dispatchers.Main) {
            AdViewUtils.showToast(
                oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 185)
            )
        }

    }
}
