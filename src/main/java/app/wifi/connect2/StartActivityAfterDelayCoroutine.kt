package app.wifi.connect2

import android.content.Intent
import app.zoom.config.ServiceDelegate
import kotlinx.coroutines.delay
import app.core.AppHolder
import permission.guide.PermissionGuideActivity

/**
 * Waits 500 ms, then launches PermissionGuideActivity through ServiceDelegate with the app
 * context. It must be called from a coroutine.
 */
suspend fun startActivityAfterDelay(){
    delay(500)
    val intent = Intent(AppHolder.AppContext(), PermissionGuideActivity::class.java)
    ServiceDelegate.launch(AppHolder.AppContext(), intent)
}
