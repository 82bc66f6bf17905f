package app.ad.provider

import ad.config.view.NativeAdLoader
import ad.group.entry.AdItemList
import ad.group.entry.AdKey
import ad.group.entry.AdSlot
import ad.load.manager.AdLoadManager
import android.app.Application
import android.widget.FrameLayout
import app.ad.base.AdTimeoutLoader
import app.ad.cache.AdCacheManager
import app.ad.common.callback.ResultCallback
import app.ad.loader.task.AdLoadTask as LoadTask
import app.ad.loader.RuleSet
import app.download.model.Consumer
import app.download.model.Mapper
import app.download.model.Outcome
import app.ui.notify.card.host.group.ViewGroupHost
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.vellafen.apiimpl.ad.entity.AdStatus as ApiImplStatus
import com.vimedia.ad.common.ADParam
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdLoadQueueTest {
    private val rules = RuleSet.getInstance()
    private val savedPredicates = rules.predicates
    private val provider = AdProviderImpl()
    private val statuses = mutableListOf<AdStatus>()
    private val sink = Consumer<app.ad.card.AdSlot<AdSlot>> { statuses.add(it.status) }
    private val cachedKey = AdKey("cached", "", "v2")

    private fun host() = ViewGroupHost(FrameLayout(RuntimeEnvironment.getApplication()))

    @Before
    fun setUp() {
        rules.predicates = mutableListOf()
        val keys = listOf(AdKey("slot", "t", "v1"), cachedKey, AdKey("filtered", "t", "v3"))
        rules.pendingHandlers.publish(Outcome(0, null, AdItemList(keys)))
    }

    @After
    fun tearDown() {
        rules.predicates = savedPredicates
        rules.pendingHandlers.publish(Outcome(-1))
        AdCacheManager.instance.cacheByKey.clear()
    }

    /** A slot the rule table lacks, or any slot while there is no table, is refused with an error. */
    @Test
    fun slotWithoutRulesIsRefused() {
        assertFalse(provider.matches("other", sink))
        assertNull(provider.transform(AdSlot("other"), host(), sink))
        rules.pendingHandlers.publish(Outcome(-1))
        assertFalse(provider.matches("slot", sink))
        assertNull(provider.transform(AdSlot("slot"), host(), sink))
        assertFalse(provider.hasKey("slot"))
        assertEquals(List(4) { AdStatus.ERROR }, statuses)
    }

    /** A task that a rule filter hits fails in the queue (an error to the caller), before any loader of its ad point exists. */
    @Test
    fun filteredTaskFailsBeforeLoading() {
        rules.predicates.add(Mapper { it.value == "v3" })
        assertTrue(provider.matches("filtered", sink))
        assertEquals(listOf(AdStatus.ERROR), statuses)
        assertFalse(AdLoadManager.instance.loadersByType.containsKey("v3"))
    }

    /** A shown slot without a timeout takes its type's limit; it hears the SDK's failure as an error, then the end of the load. */
    @Test
    fun shownSlotTakesTheTypeLimitAndLoadsThroughTheQueue() {
        rules.putLimit("t", 3000L)
        val slot = AdSlot("slot")
        val tracker = provider.transform(slot, host(), sink)
        assertNotNull(tracker)
        assertEquals(3000L, slot.timeout)
        assertEquals(listOf(AdStatus.ERROR, AdStatus.LOAD_END), statuses)
        tracker!!.close()
        rules.limits.remove("t")
    }

    /**
     * A cached ad of the slot counts as ready and is taken before any SDK load; the task locks it, so it is no longer
     * offered until the request is closed. Its view can't be built, as the SDK has no native data for it: an error.
     */
    @Test
    fun cachedAdIsTakenBeforeLoadingAndLockedUntilClosed() {
        val param = ADParam()
        AdCacheManager.instance.cache(cachedKey.value, NativeAdLoader(cachedKey, param))
        assertTrue(provider.hasKey("cached"))
        val tracker = provider.transform(AdSlot("cached"), host(), sink)!!
        assertEquals(listOf(AdStatus.ERROR, AdStatus.LOAD_END), statuses)
        assertEquals(1, param.lockStatus)
        assertFalse(provider.hasKey("cached"))
        tracker.close()
        assertTrue(provider.hasKey("cached"))
    }

    /** A load task hears the SDK's show as shown (once), and takes a cleared slot without failing. */
    @Test
    fun loadTaskMarksTheShownAdAndTakesAClearedSlot() {
        val heard = mutableListOf<ApiImplStatus>()
        val task = LoadTask(AdSlot("slot"), AdKey("slot", "t", "v1"), ResultCallback { status, _ -> heard.add(status) })
        task.onAdShow(ADParam(), null)
        task.onAdShow(ADParam(), null)
        assertTrue(task.shown.get())
        assertEquals(listOf(ApiImplStatus.SHOW_SUCCESS), heard)
        task.attachSlot(null)
        assertNull(task.slot)
    }

    /** A load that succeeded marks its param loaded (not shown) and ends without a failure when it finishes. */
    @Test
    fun succeededLoadFinishesWithoutAFailure() {
        val heard = mutableListOf<ApiImplStatus>()
        val loader = object : AdTimeoutLoader(cachedKey) {
            override fun onStatus(status: ApiImplStatus, msg: String) {
                heard.add(status)
            }
        }
        val param = ADParam()
        loader.onLoadSuccess(param)
        loader.onFinish()
        assertEquals(listOf(ApiImplStatus.LOAD_SUCCESS, ApiImplStatus.LOAD_END), heard)
        assertEquals(ADParam.ADItemStaus_LoadSuccess, param.status)
    }
}
