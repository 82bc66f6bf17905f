/*
 * Tests both sides of the page handoff. ActivityLauncher starts AppShell with a new-task intent
 * and reports the launch to event listeners. AppShell shows the fragment that
 * RouteRegistry.instance holds, and finishes when it finds none. RouteRegistry.instance is static
 * state shared across tests, so it is cleared after each test.
 */
package app.navigation

import android.app.Application
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.cache.debug.EventDispatcher
import app.common.api.event.EventListener
import app.common.route.RouteRegistry
import app.core.AppShell
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The launcher that opens a page in the app's shell screen: it leaves the page and its parameters in the route
 * registry, starts [AppShell], and reports the launch.
 */
@RunWith(RobolectricTestRunner::class)
class ActivityLauncherTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun clear() {
        // Prevents a registry set by one test from being read by the next.
        RouteRegistry.instance = null
    }

    /**
     * Launches from the application context, then takes the next started intent from the shadow
     * application and checks that it targets AppShell.
     */
    private fun launched(title: String): Intent {
        ActivityLauncher(app, Fragment()).withTitle(title).launch()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(AppShell::class.java.name, intent.component!!.className)
        return intent
    }

    @Test
    fun opensTheShellWhichStopsAtTheHiddenKeys() {
        val events = ArrayList<Pair<String, Map<String, String>>>()
        // Records every event tracked with parameters; the check reads the last one.
        EventDispatcher.addListener(object : EventListener {
            override fun trackEvent(eventName: String) {}
            override fun trackEventWithParams(eventName: String, eventParams: Map<String, String>) {
                events.add(eventName to eventParams)
            }
        })
        val intent = launched("page")
        // The launch comes from an application context, not an activity, and Android requires
        // FLAG_ACTIVITY_NEW_TASK for that.
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        // The launch event must carry exactly one parameter, whose value is the title.
        assertEquals("the launch is reported with the page's title", "page", events.last().second.values.single())

        // every launch key is a hidden string (""): the parameters written after the page took its place
        val shell = Robolectric.buildActivity(AppShell::class.java, intent).setup().get()
        // Finishing at once shows that the shell found no page under the keys it read.
        assertTrue(shell.isFinishing)
    }

    @Test
    fun shellShowsThePageTheRegistryHolds() {
        val page = Fragment()
        // The page is placed under the key the shell reads, without going through
        // ActivityLauncher.
        RouteRegistry.instance = RouteRegistry(mapOf(LauncherKeys.keyFragment to page))
        val shell = Robolectric.buildActivity(AppShell::class.java).setup().get()
        // assertSame requires the very instance from the registry, not a fresh fragment.
        assertSame(page, shell.supportFragmentManager.fragments.single())
        assertTrue(!shell.isFinishing)
    }
}
