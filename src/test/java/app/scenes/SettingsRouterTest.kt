package app.scenes

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.scenes.settings.DefaultSettingsLauncher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsRouterTest {

    /**
     * On a phone of none of the four vendors (their names are hidden) the router hands out the default launcher,
     * which opens the app's settings page in a new task.
     */
    @Test
    fun routerPicksTheDefaultLauncherThatOpensSettingsInANewTask() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val launcher = SettingsRouter.getInstance().pickLauncher()
        assertEquals(DefaultSettingsLauncher::class.java, launcher.javaClass)
        assertTrue(launcher.openAppSettings(context))
        val started = shadowOf(context).nextStartedActivity
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }
}
