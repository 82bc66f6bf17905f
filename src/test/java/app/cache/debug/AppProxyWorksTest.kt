package app.cache.debug

import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import androidx.work.WorkManagerInitializer
import com.tz.gg.appproxy.wk.AliveStWork
import com.tz.gg.appproxy.wk.AppAliveWork
import com.tz.gg.appproxy.wk.SdkConfigDogWork
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The proxy's initialization starts the SDK's works. */
@RunWith(RobolectricTestRunner::class)
class AppProxyWorksTest {

    @Test
    fun initializeQueuesTheWatchdogAndAliveWorks() {
        // the manifest's start-up provider initializes WorkManager in the app; Robolectric starts no provider
        if (!WorkManager.isInitialized()) WorkManagerInitializer().create(ApplicationProvider.getApplicationContext())
        // the proxy is an object: a run before this one may have initialized it
        AppProxy::class.java.getDeclaredField("initialized").apply { isAccessible = true }.setBoolean(AppProxy, false)
        AppProxy.initialize()
        Thread.sleep(300)

        val workManager = WorkManager.getInstance(ApplicationProvider.getApplicationContext())
        for (name in listOf(SdkConfigDogWork.logPrefix, AppAliveWork.recordKey, AliveStWork.logPrefix)) {
            assertTrue(name, workManager.getWorkInfosForUniqueWork(name).get().isNotEmpty())
        }
    }
}
