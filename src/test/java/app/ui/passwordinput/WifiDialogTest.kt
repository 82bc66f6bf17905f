/*
 * Robolectric tests for WifiDialog, a DialogFragment built with chained setters. The tests show it
 * with a fragment manager and check the title, the button bar's visibility rule, and that confirm
 * both calls its listener and dismisses.
 */
package app.ui.passwordinput

import android.view.View
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The common Wi-Fi dialog as the Wi-Fi list builds it: title, confirm and cancel buttons. */
@RunWith(RobolectricTestRunner::class)
class WifiDialogTest {

    /**
     * JUnit creates a new test-class instance per test, so each test gets a fresh activity.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /**
     * DialogFragment.show commits asynchronously, so the looper is drained to run the commit and
     * create the binding before it is read.
     */
    private fun show(dialog: WifiDialog): WifiDialog {
        dialog.show(activity.supportFragmentManager, "wifi")
        shadowOf(activity.mainLooper).idle()
        return dialog
    }

    /** Confirm runs its listener and closes the dialog. */
    @Test
    fun confirmRunsItsListenerAndDismisses() {
        val clicks = mutableListOf<String>()
        val dialog = show(WifiDialog().setTitle("Forget?")
            .setConfirmButton("OK", View.OnClickListener { clicks.add("confirm") })
            .setCancelButton(View.OnClickListener { clicks.add("cancel") }))
        assertEquals("Forget?", dialog.binding.titleView.text.toString())
        assertEquals(View.VISIBLE, dialog.binding.buttons.buttonBar.visibility)

        dialog.binding.buttons.confirmButton.performClick()
        // Dismissal also goes through a fragment transaction, so the looper is drained again
        // before isAdded is checked.
        shadowOf(activity.mainLooper).idle()
        assertEquals(listOf("confirm"), clicks)
        assertFalse(dialog.isAdded)
    }

    /** Without both listeners the button bar stays hidden. */
    @Test
    fun oneListenerHidesTheButtonBar() {
        // Only the confirm listener is set, so the dialog shows with its bar GONE.
        val dialog = show(WifiDialog().setConfirmButton("OK", View.OnClickListener { }))
        assertTrue(dialog.isAdded)
        assertEquals(View.GONE, dialog.binding.buttons.buttonBar.visibility)
    }
}
