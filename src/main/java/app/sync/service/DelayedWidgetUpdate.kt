package app.sync.service

import android.content.Context
import app.base.core.common.widget.listener.DownloadProgressListener

class DelayedWidgetUpdate(private val context: Context) {

    suspend fun run() {
        DownloadProgressListener.update(context, 3)
    }
}
