package com.tz.gg.appproxy.online

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import androidx.work.WorkManagerInitializer
import app.cache.debug.AppProxy
import app.online.time.Task
import app.online.time.TaskRegistry
import java.util.concurrent.atomic.AtomicInteger
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The SDK start queues the online time work, which updates the time and runs the registered time tasks. */
@RunWith(RobolectricTestRunner::class)
class OnlineTimeWorkTest {

    @Test
    fun initializeRunsTheTimeWorkAndItsTimeTasks() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // the manifest's start-up provider initializes WorkManager in the app; Robolectric starts no provider
        if (!WorkManager.isInitialized()) WorkManagerInitializer().create(context)
        val runs = AtomicInteger()
        TaskRegistry.register("count", object : Task {
            override fun run() {
                runs.incrementAndGet()
            }
        })
        // the proxy is an object: a run before this one may have initialized it
        AppProxy::class.java.getDeclaredField("initialized").apply { isAccessible = true }.setBoolean(AppProxy, false)
        AppProxy.initialize()

        // the work starts its worker on the main thread, then runs it on WorkManager's own
        for (i in 0 until 50) {
            if (runs.get() > 0) break
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
        TaskRegistry.unregister("count")
        assertTrue(runs.get() > 0)
    }
}
