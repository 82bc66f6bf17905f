package app.router.support

import androidx.test.core.app.ApplicationProvider
import app.base.service.router.api.registry.RouteRegistry
import com.alibaba.android.arouter.exception.HandlerException
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Opening a web route: the request is left in the route registry, then the web page's route is built. */
@RunWith(RobolectricTestRunner::class)
class ArouterNavigatorTest {

    @Test
    fun leavesTheRequestThenStopsAtTheHiddenRoute() {
        val request = ArouterNavigator.RouteRequest("https://example.org/", title = "page")
        // the key and the page's route are hidden strings (""): ARouter refuses the empty path
        val stop = runCatching {
            ArouterNavigator.navigate(ApplicationProvider.getApplicationContext(), request)
        }.exceptionOrNull()
        assertTrue("stopped by $stop", stop is HandlerException)
        assertSame(request, RouteRegistry.getInstance()[""])
    }
}
