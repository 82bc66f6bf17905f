/*
 * Asks the widget update scheduler, imported under another name, to schedule an update with
 * argument 3.
 */
package app.sync.service

import android.content.Context
import app.widget.memory.WidgetUpdateScheduler as DownloadProgressListener

class DelayedWidgetUpdate(private val context: Context) {

    suspend fun run() {
        DownloadProgressListener.scheduleUpdate(context, 3)
    }
}
