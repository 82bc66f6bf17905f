package app.fragmentroute

import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The tabs' page source: the Fragment that ARouter gives for a route, or an error when the route gives none. */
@RunWith(RobolectricTestRunner::class)
class RouteFragmentObservableTest {

    @Test
    fun emitsThePageOfTheRoute() {
        assertTrue(RouteFragmentObservable("/mirorio/pages/home").blockingFirst() is MirorioFragment)
    }

    @Test
    fun failsWhenTheRouteGivesNoPage() {
        // a screen's route: ARouter starts it and hands back no Fragment
        RouteFragmentObservable("/mirorio/pages/main").test()
            .assertError { it is NullPointerException && it.message!!.endsWith("/mirorio/pages/main)") }
    }
}
