package ads.presentation.dialog

import android.app.Application
import app.ads.config.AdTaskInfo
import app.ads.config.RemoteConfig
import app.ads.sdk.core.AdSdk
import app.config.OnlineConfigData
import app.config.SessionManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SessionCheckCoroutineTest {

    /**
     * Nothing is queued without a session config or while the ad SDK has not started; then the session's ad task is
     * queued and handed on, and the next check queues a new request in place of the handed-on one.
     */
    @Test
    fun queuesTheSessionsAdTaskOnlyWithAConfigAndReadyAds() = runBlocking {
        AppListState._state = null
        SessionManager.sessionHolder.value = null
        sessionCheckCoroutine()
        assertNull(AppListState._state)
        val session = OnlineConfigData().apply { bConfig = RemoteConfig(); adTaskInfo = AdTaskInfo() }
        SessionManager.storeSession(session)
        sessionCheckCoroutine()
        assertNull(AppListState._state)

        AdSdk.instance.initialized.set(true)
        try {
            sessionCheckCoroutine()
            val first = AppListState._state!!
            assertSame(session.adTaskInfo, first.info)
            assertTrue(first.pending)
            sessionCheckCoroutine()
            assertNotSame(first, AppListState._state)
        } finally {
            AdSdk.instance.initialized.set(false)
            SessionManager.sessionHolder.value = null
            AppListState._state = null
        }
    }
}
