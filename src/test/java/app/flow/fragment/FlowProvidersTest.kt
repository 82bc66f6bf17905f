/*
 * Tests how a flow node's request becomes a page. FragmentFactory.createFragment chooses a
 * provider from the channel title, each provider's create either returns a page or throws
 * AdsException with a code, and pages report back through the shared listener. Each test gets a
 * fresh instance, so the events counter starts at zero. The stored session is reset after every
 * test.
 */
package app.flow.fragment

import ads.flow.events.RedPackFragmentFactory
import ads.flow.events.UnlockRedPackFragment
import ads.flow.fragments.FragmentFactory as UnlockVideoProvider
import ads.presentation.dialog.EventQueue
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.ads.config.AdSlotGroup
import app.ads.config.RemoteConfig
import app.ads.fragment.AdPageFactory
import app.ads.fragment.FallbackPageFactory
import app.ads.fragment.WebViewFragment
import app.bridge.core.service.listener.Listener
import app.config.OnlineConfigData
import app.config.SessionManager
import app.navigation.ActivityLauncher
import app.route.flow.fragment.FlowFragmentFactory
import app.route.flow.fragment.FlowFragmentRouter
import app.route.flow.fragment.UnlockAdFragment
import com.google.gson.Gson
import com.tz.gg.appproxy.config.bean.FlowPath
import com.tz.gg.pipe.AdsException
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A flow node's page: FragmentFactory picks its provider by the node's type, the provider makes the page. */
@RunWith(RobolectricTestRunner::class)
class FlowProvidersTest {

    /**
     * Counts the listener's onEvent calls; the red-pack test expects 1 after the page's error and
     * 2 after the failed unlock video.
     */
    private var events = 0
    private val listener = object : Listener { override fun onEvent() { events++ } }

    /**
     * The channel title acts as the node's type, so request("") and request("other") take
     * different branches in createFragment.
     */
    private fun request(title: String) =
        FragmentFactory.FragmentRequest(RemoteConfig.NewsChannel().apply { this.title = title }, "flow")

    /**
     * Resets the session so the dConfig task items set in the last test can't reach the other
     * tests.
     */
    @After
    fun clear() = SessionManager.storeSession(OnlineConfigData())

    @Test
    fun hiddenTypeGivesTheUnlockAdPageUnknownTypeNone() {
        // every type key is hidden (""): a node of type "" takes the first branch, the unlock-ad page
        val provider = FragmentFactory.createFragment(request(""))!!
        assertTrue(provider is FlowFragmentFactory)
        val page = provider.create(request("").node, listener)
        assertTrue(page is UnlockAdFragment)
        // The launcher wraps the app context and the page; the provider's onEvent is what sets its
        // request code and enables it.
        val launcher = ActivityLauncher(ApplicationProvider.getApplicationContext(), page!!)
        provider.onEvent(launcher)
        assertEquals(17, launcher.requestCode)
        assertTrue(launcher.enabled)
        // An unmatched type gets no provider: createFragment returns null instead of throwing.
        assertNull(FragmentFactory.createFragment(request("other")))
    }

    @Test
    fun unlockAdPageHandsTheAdStatusOn() {
        val statuses = ArrayList<AdStatus>()
        // The consumer only collects statuses, so the list shows exactly what the page reported.
        val page = UnlockAdFragment.FACTORY.newInstance("slot", app.download.model.Consumer { statuses.add(it) })
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow runs the fragment lifecycle at once, so the ad load and its ERROR status
        // finish before the assertion.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // no ad provider is set in the loader facade: the load ends in an error
        assertEquals(listOf(AdStatus.ERROR), statuses)
    }

    @Test
    fun redPackPageGetsItsStatusesAndUnlockVideoNeedsALoadedAd() {
        val page = RedPackFragmentFactory(request("")).create(request("").node, listener) as UnlockRedPackFragment
        val seen = ArrayList<AdStatus>()
        // The callback is set before the page is added, so the status from the first load is not
        // missed.
        page.fallbackCallback = app.download.model.Consumer { seen.add(it) }
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            .supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        assertEquals(listOf(AdStatus.ERROR), seen)
        assertEquals("the red pack's error ends the page: the flow goes on", 1, events)

        try {
            // This is the aliased ads.flow.fragments.FragmentFactory, not this package's
            // FragmentFactory; it throws when no ad is loaded and still fires the listener.
            UnlockVideoProvider(request("")).create(request("").node, listener)
            fail()
        } catch (e: AdsException) {
            assertEquals(211, e.code)
            assertEquals("no ad loaded: the flow goes on", 2, events)
        }
    }

    // the router hands the flow's path on as a Serializable: a copy read back keeps its key
    @Test
    fun flowPathReadBackFromItsBytesKeepsItsKey() {
        val path = request("").toFlowPath()
        // also returns the byte stream itself after the path has been written into it.
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).writeObject(path) }.toByteArray()
        val copy = ObjectInputStream(ByteArrayInputStream(bytes)).readObject() as FlowPath
        assertEquals(path.flowKey, copy.flowKey)
    }

    @Test
    fun adTaskPageNeedsTaskItemsFallbackThrowsAndRouterStopsAtTheHiddenPath() {
        val adPages = AdPageFactory(request(""))
        // With no task items in the session, the ad page factory makes no page and returns null.
        assertNull(adPages.create(request("").node, listener))
        SessionManager.storeSession(OnlineConfigData().apply {
            // One task item with a URL is enough for the next create to return a WebViewFragment.
            dConfig = Gson().fromJson("{\"items\":[{\"url\":\"https://example.com/task\"}]}", AdSlotGroup::class.java)
        })
        assertTrue(adPages.create(request("").node, listener) is WebViewFragment)

        // The fallback counter is global, so the check compares against the value before the call
        // rather than a fixed number.
        val before = EventQueue.fallbacks.get()
        try {
            FallbackPageFactory(request("")).create(request("").node, listener)
            fail()
        } catch (e: AdsException) {
            assertEquals(63, e.code)
            assertEquals(before + 1, EventQueue.fallbacks.get())
        }
        try {
            FlowFragmentRouter(request("")).create(request("").node, listener)
            fail()
        } catch (e: RuntimeException) {
            // ARouter refuses the hidden page path ("")
        }
    }
}
