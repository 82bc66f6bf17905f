package app.sync.service

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.base.core.common.widget.listener.DownloadProgressListener
import app.ads.view.core.util.ext.AdViewUtils

class WidgetRefreshCoroutine(
    private val owner: SyncService,
    private val appContext: Context
) {

    suspend fun run() {
        DownloadProgressListener.refresh(appContext , 0)

        // The follow-up call runs on the main thread.
        withContext(Dispatchers.Main) {
            AdViewUtils.showMessage(
                owner,
                oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 185)
            )
        }

    }
}
