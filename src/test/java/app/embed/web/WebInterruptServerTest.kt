/*
 * Exercises the interrupt service behind the ARouter path /pipeext/web/interrupt, together with
 * the embed ad helpers. One test resolves an empty page id and expects the passthrough handler.
 * Another loads a URL through a default EmbedWebHandler and through one built with enabled = true,
 * then reads Robolectric's record of evaluated script. The last two hand a FrameLayout to
 * EmbedAdDisplayer, once inside an activity and once with only the application context, and judge
 * the result by its left padding and the log.
 */
package app.embed.web

import android.os.Looper
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.router.support.PageNavigator
import com.alibaba.android.arouter.launcher.ARouter
import com.tz.gg.pipe.web.WebViewInterruptServer
import com.vig.ads.embed.EmbedAdDisplayAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** The article pages' interrupt service, found by its route, and the embedded ad box it serves. */
@RunWith(RobolectricTestRunner::class)
class WebInterruptServerTest {

    @Test
    fun routeGivesTheServerWhichPassesHiddenPageIdsThrough() {
        val server = ARouter.getInstance().build("/pipeext/web/interrupt").navigation()
        assertTrue(server is WebViewInterruptServer)
        // the embed page id is hidden (""), so no page id picks the embed handler
        val navigator: PageNavigator? = (server as WebViewInterruptServer).resolveInterrupt("")
        assertTrue(navigator is WebInterruptServer.PassthroughWebHandler)
    }

    @Test
    fun embedHandlerRunsItsScriptOnlyWhenEnabled() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val web = WebView(activity)
        val off = EmbedWebHandler()
        off.attach(activity, activity, web)
        off.onUrlLoaded(web, "https://example.com/a")
        // Null means the default handler evaluated no script in the WebView.
        assertEquals(null, shadowOf(web).lastEvaluatedJavascript)

        val on = EmbedWebHandler(enabled = true)
        on.attach(activity, activity, web)
        on.onUrlLoaded(web, "https://example.com/a")
        // The enabled handler's script ends with a call taking 250.
        assertTrue(shadowOf(web).lastEvaluatedJavascript.endsWith("(250)"))
    }

    @Test
    fun innerBoxAsksTheAdFacadeAndStaysOpenOnItsError() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val box = FrameLayout(activity)
        var closed = false
        EmbedAdDisplayer().display(box, { closed = true }, EmbedAdDisplayAdapter.EmbedAdType.INNER_EMBED)
        // Runs the main-looper work posted during display before the padding is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(box.paddingLeft > 0)
        assertFalse(closed)
    }

    @Test
    fun boxOutsideAnyScreenIsLeftEmpty() {
        ShadowLog.clear()
        // The box's context is the application, not an activity.
        val box = FrameLayout(androidx.test.core.app.ApplicationProvider.getApplicationContext())
        EmbedAdDisplayer().display(box, null, EmbedAdDisplayAdapter.EmbedAdType.INNER_EMBED)
        assertEquals(0, box.paddingLeft)
        assertTrue(ShadowLog.getLogs().any { it.type == android.util.Log.WARN })
    }
}
