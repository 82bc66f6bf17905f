/*
 * Adds the about fragment to a themed FragmentActivity, clicks its feedback entry and reads the
 * RouteRequest the click left in RouteRegistry. The app id set on AppProxy flows into the
 * request's path. That id and EventDispatcher's enabled flag are shared state, which the test
 * resets when done.
 */
package app.about.feed

import android.os.Looper
import android.view.View
import androidx.appcompat.R
import androidx.fragment.app.FragmentActivity
import app.base.service.router.api.registry.RouteRegistry
import app.cache.debug.AppProxy
import app.cache.debug.EventDispatcher
import app.router.support.ArouterNavigator.RouteRequest
import com.vellafen.openlib.ui.about.AboutFragment
import okio.ByteString.Companion.encodeUtf8
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OpenFeedRunnableTest {

    /** The about page's feedback entry hands the router the page address with the app's ids, base64url. */
    @Test
    fun feedbackClickRoutesToFeedPage() {
        AppProxy.appId = "id1"
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).also {
            // The theme is applied before setup so the AppCompat views inflated by the fragment
            // find an AppCompat theme.
            it.get().setTheme(R.style.Theme_AppCompat_Light)
        }.setup().get()
        val about = AboutFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, about).commitNow()

        about.requireView().findViewById<View>(android.R.id.text1).performClick()
        // Runs the work the click posted to the main looper, so the route request exists before it
        // is looked up.
        shadowOf(Looper.getMainLooper()).idle()

        // Event dispatching is expected to be off after the click; it is switched back on below.
        assertFalse(EventDispatcher.enabled)
        // the page address and the parameter names and separator are hidden (""): only the values remain
        val request = RouteRegistry.getInstance()[""] as RouteRequest
        assertEquals("=id1==".encodeUtf8().base64Url(), request.path)
        EventDispatcher.enabled = true
        AppProxy.appId = ""
    }
}
