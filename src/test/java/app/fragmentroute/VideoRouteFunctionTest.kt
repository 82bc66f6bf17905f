/*
 * Tests VideoRouteFunction against a fake video source. Source records the context and PageRef it
 * gets and returns a fixed provider, or throws the error it was built with. The tests check that
 * the host activity becomes the context, that the tab's three ids become the PageRef in order, and
 * that a source failure comes back as the cause of a RuntimeException.
 */
package app.fragmentroute

import android.content.Context
import androidx.fragment.app.Fragment
import app.ads.config.PromoTabs
import app.page.host.PageRef
import app.page.host.fragment.FragmentProvider
import com.google.gson.Gson
import com.tz.gg.thrid.kuaishou.KuaiShouVideo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import us.lorvalor.base.ContainerActivity

/** A video tab of the online config turned into a page by the video source, for the screen that asked. */
@RunWith(RobolectricTestRunner::class)
class VideoRouteFunctionTest {

    private class Source(private val error: RuntimeException? = null) : KuaiShouVideo {
        var context: Context? = null
        var ref: PageRef? = null
        val page = object : FragmentProvider {
            override fun createFragment(): Fragment = Fragment()
        }

        override fun createVideo(context: Context?, ref: PageRef?): FragmentProvider? {
            // When an error is set, the fake throws before recording anything, so context and ref
            // stay null.
            error?.let { throw it }
            this.context = context
            this.ref = ref
            return page
        }

        override fun init(context: Context?) {}
    }

    /**
     * Gson fills the tab from these JSON keys; the values a1, c2 and p3 show up again in the
     * expected PageRef.
     */
    private val tab = Gson().fromJson("""{"sdkAppid":"a1","sdkCode":"c2","promoteld":"p3"}""", PromoTabs.Tab::class.java)

    @Test
    fun tabOfTheRequestBecomesThePageOfTheVideoSource() {
        val host = Robolectric.buildActivity(ContainerActivity::class.java).get()
        val source = Source()
        val result = VideoRouteFunction(NavRequest(host, tab), source).apply(tab)
        assertSame(source.page, result)
        assertSame(host, source.context)
        // The expected ref is (sdkAppid, sdkCode, promoteld) taken from the tab, in that order.
        assertEquals(PageRef("a1", "c2", "p3"), source.ref)
    }

    @Test
    fun sourceFailureIsWrapped() {
        val cause = IllegalStateException("no sdk")
        val source = Source(cause)
        val host = Robolectric.buildActivity(ContainerActivity::class.java).get()
        try {
            VideoRouteFunction(NavRequest(host, null), source).apply(tab)
            // AssertionError is not a RuntimeException, so when nothing is thrown it gets past the
            // catch and fails the test.
            throw AssertionError("no error")
        } catch (e: RuntimeException) {
            assertSame(cause, e.cause)
        }
    }
}
