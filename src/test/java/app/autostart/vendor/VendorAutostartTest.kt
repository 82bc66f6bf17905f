package app.autostart.vendor

import android.content.ActivityNotFoundException
import android.content.ContextWrapper
import android.content.Intent
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import app.scenes.settings.SettingsLauncher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The vendor settings launchers, as SettingsRouter hands them out (as a SettingsLauncher). Their component names
 * are hidden strings, so the intents name the empty component.
 */
@RunWith(RobolectricTestRunner::class)
class VendorAutostartTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /** A context on which no settings screen can be started. */
    private val noScreens = object : ContextWrapper(activity) {
        override fun startActivity(intent: Intent) = throw ActivityNotFoundException()
    }

    @Test
    fun opensTheVendorAutoStartScreenInANewTask() {
        val launcher: SettingsLauncher = VendorAutostart()
        assertTrue(launcher.openAppSettings(activity))
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals("", intent.component!!.packageName)
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }

    /** No vendor screen: the default screen is tried, its failure dialog shown, and failure reported; OK closes it. */
    @Test
    fun fallbackFailsWithTheFailureDialog() {
        assertFalse(VendorAutoStartChecker().openFallback(noScreens))
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<Button>(app.ViewIds.button).performClick()
        assertFalse(dialog.isShowing)
    }

    /** Both vendor screens missing: the default screen is tried; it is missing too, so failure is reported. */
    @Test
    fun componentSettingsReportFailureWhenBothVendorScreensAreMissing() {
        assertFalse(VendorAutostart().openComponentSettings(noScreens))
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    /** Both vendor screens missing but the default screen there: it opens, and success is reported. */
    @Test
    fun componentSettingsReportTheDefaultScreensSuccess() {
        var tries = 0
        val defaultOnly = object : ContextWrapper(activity) {
            override fun startActivity(intent: Intent) {
                if (++tries <= 2) throw ActivityNotFoundException()
                super.startActivity(intent)
            }
        }
        assertTrue(VendorAutostart().openComponentSettings(defaultOnly))
        assertEquals(3, tries)
    }
}
