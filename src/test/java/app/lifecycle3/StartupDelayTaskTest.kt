package app.lifecycle3

import android.os.Looper
import app.cache.debug.AppProxy
import app.core.sdk.runtime.config.Config
import app.ui.fragment.host.ProviderRegistry
import java.time.Duration
import net.pqzandroidjqh.vtctsfun.cum.App
import androidx.work.WorkManager
import androidx.work.WorkManagerInitializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartupDelayTaskTest {

    /**
     * The app's delegate starts StartupDelayTask: 3 s after the start it runs the pending ad SDK start
     * (SdkInfoProvider.init, which adds its config listener), then initializes AppProxy, whose ready state
     * lets ConfigAppCallback register its proxies.
     */
    @Test
    fun appStartRunsTheDelayedSdkStartAndInitializesTheProxy() {
        assertTrue(RuntimeEnvironment.getApplication() is App)
        // the manifest's start-up provider initializes WorkManager in the app; Robolectric starts no provider
        if (!WorkManager.isInitialized()) WorkManagerInitializer().create(RuntimeEnvironment.getApplication())
        val listeners = Config.instance().listeners.size
        val main = shadowOf(Looper.getMainLooper())
        main.idleFor(Duration.ofMillis(2900))
        assertEquals(listeners, Config.instance().listeners.size)

        main.idleFor(Duration.ofMillis(200))
        assertEquals(listeners + 1, Config.instance().listeners.size)
        for (i in 0 until 50) {
            if (AppProxy.isInitialized()) break
            Thread.sleep(20)
        }
        main.idle()
        assertTrue(AppProxy.isReady())
        val key = oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 87)
        assertTrue(ProviderRegistry.shared.getProvider(key) != null)
    }
}
