package app.work.schedule

import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkManagerInitializer
import com.tz.gg.appproxy.wk.AliveStWork
import com.tz.gg.appproxy.wk.SdkConfigDogWork
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The SDK works' scheduler: each work under its unique name, nothing while disabled. */
@RunWith(RobolectricTestRunner::class)
class WorkSchedulerTest {

    private fun states(workManager: WorkManager, name: String): List<WorkInfo.State> =
        workManager.getWorkInfosForUniqueWork(name).get().map { it.state }

    /** The watchdog and the alive check are queued under their names; a disabled scheduler queues nothing. */
    @Test
    fun worksAreQueuedUnderTheirNamesUnlessDisabled() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // the manifest's start-up provider initializes WorkManager in the app; Robolectric starts no provider
        if (!WorkManager.isInitialized()) WorkManagerInitializer().create(context)
        val workManager = WorkManager.getInstance(context)
        // the app's start (AppProxy.initialize) may have queued them already in this process
        for (name in listOf(SdkConfigDogWork.logPrefix, AliveStWork.logPrefix)) workManager.cancelUniqueWork(name).result.get()
        workManager.pruneWork().result.get()

        WorkScheduler.disabled = true
        WorkScheduler.scheduleSdkConfigDog(15L)
        assertTrue(states(workManager, SdkConfigDogWork.logPrefix).isEmpty())

        WorkScheduler.disabled = false
        WorkScheduler.scheduleSdkConfigDog(15L)
        assertEquals(listOf(WorkInfo.State.ENQUEUED), states(workManager, SdkConfigDogWork.logPrefix))

        // the alive check is queued once; a second call finds it unfinished and leaves it
        WorkScheduler.scheduleAliveCheck(60L)
        Thread.sleep(300)
        WorkScheduler.scheduleAliveCheck(60L)
        Thread.sleep(300)
        assertEquals(listOf(WorkInfo.State.ENQUEUED), states(workManager, AliveStWork.logPrefix))
    }
}
