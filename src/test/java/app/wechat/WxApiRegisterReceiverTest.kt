/*
 * Sends the refresh broadcast to this app's package and checks that WxApiRegisterReceiver,
 * declared in the manifest, handled it by looking for a log entry under its tag.
 */
package app.wechat

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import android.app.Application
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** WeChat's refresh broadcast reaches the manifest's receiver, which registers the app with the WeChat SDK. */
@RunWith(RobolectricTestRunner::class)
class WxApiRegisterReceiverTest {

    @Test
    fun theRefreshBroadcastRegistersTheApp() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val action = "com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"
        // setPackage limits delivery to this app's own receivers.
        app.sendBroadcast(Intent(action).setPackage(app.packageName))
        shadowOf(Looper.getMainLooper()).idle()

        // The registration is observed only through a log line tagged with the receiver's simple
        // class name.
        assertTrue(ShadowLog.getLogs().any { it.tag == WxApiRegisterReceiver::class.java.simpleName })
    }
}
