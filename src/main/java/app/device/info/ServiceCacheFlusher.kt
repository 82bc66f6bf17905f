package app.device.info

import android.content.Context
import android.content.Intent

/**
 * Run before a notification or widget action opens a page: closes the system dialogs and the notification
 * shade that the tap came from, so the page shows in front.
 */
object ServiceCacheFlusher {
    @Suppress("DEPRECATION")
    fun flush(context: Context) {
        context.sendBroadcast(Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS))
    }
}
