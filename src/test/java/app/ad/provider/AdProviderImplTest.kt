package app.ad.provider

import ad.group.entry.AdItemList
import ad.group.entry.AdKey
import android.os.Looper
import androidx.work.WorkManager
import androidx.work.WorkManagerInitializer
import app.ad.loader.AppInfoHelper
import app.ad.loader.RuleSet
import app.download.model.Consumer
import app.download.model.Outcome
import ad.load.manager.AdLoadManager
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdProviderImplTest {

    /**
     * The ad SDK start (SdkInfoProvider.init, 3 s after the app starts) hands the ad facade its provider; a load of a
     * configured slot then runs through the load queue to the SDK, which has no ad: the caller hears an error, then the
     * end of the load, and the queue is free again.
     */
    @Test
    fun sdkStartJoinsTheProviderAndALoadRunsThroughTheQueueToNoAd() {
        if (!WorkManager.isInitialized()) WorkManagerInitializer().create(RuntimeEnvironment.getApplication())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100))
        assertTrue(AppInfoHelper.instance.value is AdProviderImpl)

        val rules = RuleSet.getInstance()
        val predicates = rules.predicates
        rules.predicates = mutableListOf()
        rules.pendingHandlers.publish(Outcome(0, null, AdItemList(listOf(AdKey("slot", "t", "v")))))
        val statuses = mutableListOf<AdStatus>()
        try {
            assertTrue(AppInfoHelper.instance.matches("slot", Consumer { statuses.add(it.status) }))
        } finally {
            rules.predicates = predicates
            rules.pendingHandlers.publish(Outcome(-1))
        }
        assertEquals(listOf(AdStatus.ERROR, AdStatus.LOAD_END), statuses)
        assertTrue(AdLoadManager.instance.pendingQueue.queue.isEmpty())
        assertFalse(AdLoadManager.instance.loadersByType.getValue("v").loading.get())
    }
}
