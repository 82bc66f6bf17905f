package app.permission.dialog

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import net.pqzandroidjqh.vtctsfun.cum.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The permission prompt as ProbeResultHandler opens it on a refused permission: newInstance(from, toShow), then
 * show(fragment manager, key, shown view). Its argument keys are hidden strings (both ""), so the later one wins.
 */
@RunWith(RobolectricTestRunner::class)
class PermissionDialogFragmentTest {

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private fun open(): PermissionDialogFragment {
        val dialog = PermissionDialogFragment.newInstance("from", "to show")
        dialog.show(activity.supportFragmentManager, "key", activity.toString())
        shadowOf(activity.mainLooper).idle()
        return dialog
    }

    @Test
    fun showsThePromptAndCancelCloses() {
        val dialog = open()
        assertTrue(dialog.dialog!!.isShowing)
        assertEquals("to show", dialog.requireView().findViewById<TextView>(R.id.tv_content).text.toString())
        dialog.binding.btnCancel.performClick()
        shadowOf(activity.mainLooper).idle()
        assertFalse(dialog.isAdded)
    }

    /** Confirm opens this app's settings screen (its action is hidden) and closes the prompt. */
    @Test
    fun confirmOpensTheAppSettings() {
        val dialog = open()
        dialog.binding.btnConfirm.performClick()
        shadowOf(activity.mainLooper).idle()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(activity.packageName, intent.data!!.schemeSpecificPart)
        assertFalse(dialog.isAdded)
    }
}
