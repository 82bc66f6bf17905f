package com.tz.gg.appproxy.wk

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import androidx.work.WorkManagerInitializer
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.constraints.NetworkState
import app.cache.debug.AppProxy
import app.config.OnlineConfigData
import app.config.SessionManager
import app.config.server.ConfigServer
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The online config update work, as the SDK start queues it. */
@RunWith(RobolectricTestRunner::class)
class OlCfgUpdateWorkTest {

    /** With no session, the start's watchdog queues the update work, whose run fetches the config and sets the session. */
    @Test
    fun startQueuesTheUpdateWorkWhichFetchesTheSession() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // the manifest's start-up provider initializes WorkManager in the app; Robolectric starts no provider
        if (!WorkManager.isInitialized()) WorkManagerInitializer().create(context)
        // the works wait for a validated network: the phone is online. WorkManager may keep an earlier test's
        // context and network watch, which then hears of it as from a network callback
        val workManager = WorkManager.getInstance(context) as WorkManagerImpl
        val connectivity = workManager.applicationContext.getSystemService(ConnectivityManager::class.java)
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        val network = workManager.trackers.networkStateTracker
        val offline = network.state
        network.state = NetworkState(true, true, false, true)
        SessionManager.sessionHolder.value = null
        SessionManager.sessionJob = null
        ConfigServer.config = OnlineConfigData(mapOf("tab" to "news"))
        val requestsBefore = ConfigServer.requests.size
        // the proxy is an object: a run before this one may have initialized it
        AppProxy::class.java.getDeclaredField("initialized").apply { isAccessible = true }.setBoolean(AppProxy, false)
        AppProxy.initialize()

        try {
            // the watchdog queues the update work 3 s ahead; works run on WorkManager's threads, the fetch ends on main
            for (i in 0 until 100) {
                if (SessionManager.currentSession() != null) break
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
                Thread.sleep(50)
            }
            assertEquals("news", SessionManager.currentSession()?.content()?.get("tab"))
            assertTrue(ConfigServer.requests.size > requestsBefore)
        } finally {
            // later tests find the network watch and the session as they were
            network.state = offline
            SessionManager.sessionHolder.value = null
        }
    }
}
