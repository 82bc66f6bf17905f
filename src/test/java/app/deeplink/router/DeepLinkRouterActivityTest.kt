package app.deeplink.router

import android.app.Application
import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeepLinkRouterActivityTest {

    private fun launch(uri: String): DeepLinkRouterActivity {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
        return Robolectric.buildActivity(DeepLinkRouterActivity::class.java, intent).create().get()
    }

    /** No path: the activity logs a warning and finishes. */
    @Test
    fun emptyPathFinishes() {
        assertTrue(launch("app://open").isFinishing)
    }

    /**
     * A short path (the lost delimiter leaves one segment) goes to the tab cache; it maps to nothing,
     * so nothing is opened and the activity finishes.
     */
    @Test
    fun shortPathUnknownToTheTabCacheFinishes() {
        assertTrue(launch("app://open/unknown").isFinishing)
    }
}
