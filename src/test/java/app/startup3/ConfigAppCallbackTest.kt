package app.startup3

import android.app.Application
import app.analytics.FallbackProxyController
import app.config.AppStatus
import app.ui.fragment.host.ProviderRegistry
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConfigAppCallbackTest {

    @Test
    fun registersTheProxiesOnlyOnceTheAppIsReady() {
        // the keys are hidden strings: both decode to the same key here, so the fallback is the one kept
        val key = oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 87)
        // an earlier test's app start may have registered one already: nothing new comes before the app is ready
        val before = ProviderRegistry.shared.getProvider(key)
        AppStatus.readyState.value = false
        ConfigAppCallback().onCreate(RuntimeEnvironment.getApplication())
        assertSame(before, ProviderRegistry.shared.getProvider(key))

        AppStatus.readyState.value = true
        val after = ProviderRegistry.shared.getProvider(key)
        assertTrue(after is FallbackProxyController && after !== before)
    }
}
