package com.tz.gg.pipe.web

import android.app.Application
import android.os.Looper
import androidx.appcompat.R
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.common.route.RouteRegistry
import app.router.support.ArouterNavigator
import app.sdk.core.pipe.router.PageRequest
import app.sense.base.common.ui.page.SenseActivity
import app.web.WebPageActivity
import com.alibaba.android.arouter.exception.HandlerException
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The routed web page screen and its pages. Their keys in the launchers' registry and the routes between them are
 * hidden strings (empty here): a page finds what is stored under the empty key, and a hidden route is refused.
 */
@RunWith(RobolectricTestRunner::class)
class WebPagesTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun clear() {
        RouteRegistry.instance = null
    }

    private fun host(fragment: Fragment): SenseActivity {
        val controller = Robolectric.buildActivity(SenseActivity::class.java)
        controller.get().setTheme(R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** The screen's route opens it; with no page data handed over it closes at once. */
    @Test
    fun webPageRouteOpensTheScreenWhichClosesWithoutPageData() {
        ARouter.getInstance().build("/pipe/page/web").navigation(app)
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(WebPageActivity::class.java.name, intent.component!!.className)
        assertNotNull(app.packageManager.resolveActivity(intent, 0))
        val controller = Robolectric.buildActivity(WebPageActivity::class.java, intent)
        controller.get().setTheme(R.style.Theme_AppCompat_Light_NoActionBar)
        assertTrue(controller.setup().get().isFinishing)
    }

    /** The web page: without a request it stays empty and back leaves the screen; a request stops at the hidden service route. */
    @Test
    fun webRouteGivesThePageWhichLoadsOnlyWithARequest() {
        val page = ARouter.getInstance().build("/pipe/sense/web").navigation(app) as WebFragment
        val activity = host(page)
        assertNull(page.binding.webView.url)
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)

        RouteRegistry.instance = RouteRegistry(mapOf("" to ArouterNavigator.RouteRequest("https://example.test/", title = "T")))
        assertThrows(HandlerException::class.java) { host(WebFragment()) }
    }

    /** The toolbar shows the requested title; its navigation button closes the screen. */
    @Test
    fun toolbarRouteShowsTheTitleAndCloses() {
        RouteRegistry.instance = RouteRegistry(mapOf("" to PageRequest.Params("Title")))
        val toolbar = ARouter.getInstance().build("/pipe/sense/webToolbar").navigation(app) as WebToolBarFragment
        val activity = host(toolbar)
        assertEquals("Title", toolbar.binding.adToolbar.title)
        val nav = android.widget.Toolbar::class.java.getDeclaredField("mNavButtonView").apply { isAccessible = true }
        (nav.get(toolbar.binding.adToolbar) as android.view.View).performClick()
        assertTrue(activity.isFinishing)
    }

    /** The embedded page takes its title and address from the route's extras; the inner page's route is hidden. */
    @Test
    fun embedRouteInjectsItsExtrasAndStopsAtTheHiddenPageRoute() {
        val embed = ARouter.getInstance().build("/pipe/sense/web/embed")
            .withString("title", "News").withString("webUrl", "https://example.test/a").navigation(app) as EmbedWebFragment
        assertThrows(HandlerException::class.java) { host(embed) }
        assertEquals("News", embed.title)
        assertEquals("https://example.test/a", embed.webUrl)
    }
}
