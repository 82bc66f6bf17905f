/*
 * Shows each consent dialog in a fresh FragmentActivity, taps its agree button and checks the
 * result code, the consent time kept by Storage, and that the dialog has been removed. The main
 * looper is idled after showing and again after clicking, so the fragment transaction and the
 * click's posted work have both run before any check.
 */
package app.about.links

import android.content.DialogInterface
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.store.local.prefs.cache.core.TimeFormatter
import net.pqzandroidjqh.vtctsfun.cum.R
import app.lifecycle.core.storage.Storage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ConsentDialogTest {

    private fun activity() = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @Test
    fun confirmAgreeStoresConsentTimeAndCloses() {
        val activity = activity()
        val dialog = ConfirmDialog()
        dialog.attach(activity.supportFragmentManager, "confirm").show()
        shadowOf(Looper.getMainLooper()).idle()

        // Reading the clock before the tap gives a lower bound the stored consent time must reach.
        val before = System.currentTimeMillis()
        dialog.binding.positiveButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(DialogInterface.BUTTON_POSITIVE, dialog.getResultCode())
        assertTrue(Storage.getInstance().storedTime >= before)
        assertFalse(dialog.isAdded)
    }

    @Test
    fun welcomeShowsHintAndAgreeStoresConsentTime() {
        val activity = activity()
        val dialog = WelcomeDialog()
        dialog.attach(activity.supportFragmentManager, "welcome").show()
        shadowOf(Looper.getMainLooper()).idle()
        val view = dialog.requireView()
        val message = view.findViewById<TextView>(R.id.tv_message)
        assertEquals(activity.getString(R.string.open_welcome_continue_hint2), message.text.toString())

        val before = System.currentTimeMillis()
        view.findViewById<TextView>(R.id.btn_confirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // -1 is DialogInterface.BUTTON_POSITIVE, so both dialogs report the same agree result.
        assertEquals(-1, dialog.getResultCode())
        assertTrue(Storage.getInstance().storedTime >= before)
        // The welcome dialog also copies that time into TimeFormatter's preferences, which the
        // confirm test leaves unchecked.
        assertEquals(Storage.getInstance().storedTime, TimeFormatter.preferences().getLong("", 0))
        assertFalse(dialog.isAdded)
    }
}
