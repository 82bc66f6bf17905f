/*
 * Opens the game activity through its ARouter route and drives the JavaScript bridge and the
 * listener directly. Each case opens a fresh activity from the intent the route's provider
 * started, then reaches the game WebView as the first child of the container. Listener calls that
 * change views post to the main looper, so the looper is idled before checking.
 */
package app.tallara

import android.app.Application
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import app.cache.debug.EventDispatcher
import app.common.api.event.EventListener
import com.alibaba.android.arouter.launcher.ARouter
import com.libVigame.draw.WbTallaRa
import com.tz.gg.pipe.h5.H5Play
import framework.web.draw.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The H5 play route opens TallaRaActivity, which shows the game page and answers the page's calls. */
@RunWith(RobolectricTestRunner::class)
class TallaRaActivityTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * The provider starts the activity itself; the activity is then built from that started
     * intent, so it gets the same extras.
     */
    private fun open(): TallaRaActivity {
        val play = ARouter.getInstance().build("/h5/play").navigation(app) as H5Play
        assertTrue(play.isAvailable(app))
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(TallaRaActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(TallaRaActivity::class.java, intent).setup().get()
    }

    private fun webView(activity: TallaRaActivity): WebView =
        activity.findViewById<FrameLayout>(R.id.webViewContainer).getChildAt(0) as WebView

    @Test
    fun h5PlayRouteOpensTheGamePage() {
        val activity = open()
        assertTrue(webView(activity).settings.javaScriptEnabled)
    }

    /** The page's ad call: no rules hold the key and the ad facade has no ad, so the page is told 1; event and exit pass on. */
    @Test
    fun pageCallsAreAnswered() {
        val activity = open()
        val page = shadowOf(webView(activity))
        // Robolectric's shadow keeps interfaces added by name, here the bridge the page would
        // call.
        val bridge = page.getJavascriptInterface("TallaRa") as WbTallaRa.Bridge
        assertFalse(bridge.hasAd("k"))
        bridge.loadAd("k")
        // The reply is run as JavaScript in the page, with result 1 and the key as the last
        // argument.
        assertEquals("onAdResult('',1,'k')", page.lastEvaluatedJavascript)
        val listener = TallaRaActivity.TallaRaListener(activity, WbTallaRa(activity))
        val seen = ArrayList<String>()
        // Records name plus params, so play with {a=b} becomes play{a=b}.
        EventDispatcher.addListener(object : EventListener {
            override fun trackEvent(eventName: String) {}
            override fun trackEventWithParams(eventName: String, eventParams: Map<String, String>) {
                seen.add(eventName + eventParams)
            }
        })
        listener.o0oo0oo("play", mapOf("a" to "b"))
        // This call records nothing, so seen holds only the first event.
        listener.o0oo0oo("", null)
        assertEquals(listOf("play{a=b}"), seen)
        listener.oO0Oo00o()
        assertTrue(activity.isFinishing)
    }

    /** Layout with a place lays an ad frame over the game WebView (kept by the listener); code and mode 0 clear it. */
    @Test
    fun layoutPlacesAndClearsTheAdFrame() {
        val activity = open()
        val web = webView(activity)
        val listener = TallaRaActivity.TallaRaListener(activity, WbTallaRa(activity))
        // A call with a URL adds a frame to the WebView; the listener keeps it as webViewContainer
        // and the URL as currentUrl.
        listener.ooO0O0OO("u", 1, 300, 0, 0)
        shadowOf(activity.mainLooper).idle()
        assertEquals("u", listener.currentUrl)
        assertEquals(1, web.childCount)
        assertSame(web.getChildAt(0), listener.webViewContainer)
        // The frame leaves the WebView, but the listener still holds it, so the test can add a
        // child and check that the next call clears it.
        listener.ooO0O0OO(null, 0, 0, 0, 0)
        shadowOf(activity.mainLooper).idle()
        assertEquals(0, web.childCount)
        val frame = listener.webViewContainer as ViewGroup
        frame.addView(WebView(activity))
        // Empties the frame and drops the listener's reference to it.
        listener.o0OooOoo("s")
        shadowOf(activity.mainLooper).idle()
        assertNull(listener.webViewContainer)
        assertEquals(0, frame.childCount)
    }
}
