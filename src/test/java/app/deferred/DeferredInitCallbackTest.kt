package app.deferred

import android.app.Application
import ad.group.entry.AdKey
import app.ad.loader.RuleSet
import app.cache.debug.AppProxy
import app.core.AppComponentHolder
import app.config.OnlineConfigData
import app.config.SessionManager
import base.security.strings.codec.impl.StringDecoder
import androidx.work.WorkManager
import androidx.work.WorkManagerInitializer
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeferredInitCallbackTest {

    @Test
    fun predicatePassesInPrivacyModeOnceReadyWhileTheSessionValueIsZero() {
        // the app component, which the App's attachBaseContext installs, gives the works their context
        AppComponentHolder.install(RuntimeEnvironment.getApplication())
        DeferredInitCallback().onAppCreate(RuntimeEnvironment.getApplication())
        val predicate = RuleSet.getInstance().predicates.last()
        val adKey = AdKey("", "", "")
        val key = StringDecoder.decode(byteArrayOf(), 216)

        // the manifest's start-up provider initializes WorkManager in the app; Robolectric starts no provider
        if (!WorkManager.isInitialized()) WorkManagerInitializer().create(RuntimeEnvironment.getApplication())
        AppProxy.privacyGranted = false
        AppProxy.initialize()
        assertFalse(predicate.apply(adKey))

        AppProxy.privacyGranted = true
        SessionManager.storeSession(OnlineConfigData(mapOf(key to "1")))
        assertFalse(predicate.apply(adKey))
        SessionManager.storeSession(OnlineConfigData(mapOf(key to "x")))
        assertTrue(predicate.apply(adKey))
        SessionManager.storeSession(OnlineConfigData(mapOf(key to "0")))
        assertTrue(predicate.apply(adKey))
        // privacy mode reaches later tests' ad callers (a reward without an ad, then its close)
        AppProxy.privacyGranted = false
    }
}
