package com.tz.gg.appproxy.at.work

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkManagerInitializer
import app.config.ReportInfo
import app.config.server.ConfigServer
import app.session.handler.SessionStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowContextImpl

/** The session refresh work: an empty session is fetched from the config server and the work re-arms itself. */
@RunWith(RobolectricTestRunner::class)
class ATOnlineUpdateWorkTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun workManager(): WorkManager {
        // the manifest's start-up provider initializes WorkManager in the app; Robolectric starts no provider
        if (!WorkManager.isInitialized()) WorkManagerInitializer().create(context)
        return WorkManager.getInstance(context)
    }

    private fun clear(workManager: WorkManager) {
        workManager.cancelAllWorkByTag(ATOnlineUpdateWork::class.java.name).result.get()
        workManager.pruneWork().result.get()
    }

    private fun states(): List<WorkInfo.State> =
        workManager().getWorkInfosByTag(ATOnlineUpdateWork::class.java.name).get().map { it.state }

    /** Online (the screen in front answers the connectivity service under its hidden name, ""). */
    @Test
    fun emptySessionIsRefreshedAndTheWorkQueuedAgain() {
        val front = Robolectric.buildActivity(Activity::class.java).setup()
        Shadow.extract<ShadowContextImpl>(front.get().baseContext)
            .setSystemService("", context.getSystemService(ConnectivityManager::class.java))
        val workManager = workManager()
        clear(workManager)
        SessionStore.session = SessionStore.EMPTY_SESSION
        val asked = ConfigServer.requests.size
        ATOnlineUpdateWork.schedule(context, 0L)
        for (i in 0 until 50) {
            if (SessionStore.session != SessionStore.EMPTY_SESSION && WorkInfo.State.ENQUEUED in states()) break
            Thread.sleep(100)
            // the worker starts on the main thread
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertNotEquals(SessionStore.EMPTY_SESSION, SessionStore.session)
        assertTrue(SessionStore.session.atTime > 0)
        assertTrue(ConfigServer.requests.size > asked)
        // the next run waits (60 s while attempts are few)
        assertTrue(WorkInfo.State.ENQUEUED in states())
        clear(workManager)
        front.destroy()
    }

    @Test
    fun currentSessionIsKeptAndTheWorkEnds() {
        val workManager = workManager()
        clear(workManager)
        val current = ReportInfo(atTime = 1L)
        SessionStore.session = current
        ATOnlineUpdateWork.schedule(context, 0L)
        for (i in 0 until 50) {
            if (states().isNotEmpty() && states().all { it == WorkInfo.State.SUCCEEDED }) break
            Thread.sleep(100)
            // the worker starts on the main thread
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(listOf(WorkInfo.State.SUCCEEDED), states())
        assertSame(current, SessionStore.session)
        clear(workManager)
    }
}
