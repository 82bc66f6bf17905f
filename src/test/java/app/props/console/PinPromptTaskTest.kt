/*
 * Tests PinPromptTask and DailyCheck.isFirstToday under Robolectric. activity() builds a themed
 * FragmentActivity. enter() fills the latest alert dialog's first EditText, presses the positive
 * button and drains the main looper, so the click's effects are in place before the caller
 * asserts. The first test counts runs, then reads the result flag from the task's own store under
 * the task's key. The second test changes the package's install time and empties DailyCheck.cache
 * before each check, so each call starts from an empty cache.
 */
package app.props.console

import android.content.DialogInterface
import android.os.Looper
import android.text.method.PasswordTransformationMethod
import android.widget.EditText
import androidx.appcompat.R
import android.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PinPromptTaskTest {

    private fun activity(): FragmentActivity {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        // The theme is set before setup(), so the AppCompat dialog is built with an AppCompat
        // theme.
        controller.get().setTheme(R.style.Theme_AppCompat_Light)
        return controller.setup().get()
    }

    private fun enter(text: String) {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Each step yields one level of the view tree: the decor view first, then all children of
        // that level's ViewGroups. The sequence ends at the first empty level, so flatten() lists
        // views breadth-first and first() takes the shallowest EditText. It throws if the dialog
        // has none.
        val input = generateSequence(listOf(dialog.window!!.decorView)) { views ->
            views.flatMap { v -> if (v is android.view.ViewGroup) (0 until v.childCount).map(v::getChildAt) else emptyList() }
                .takeIf { it.isNotEmpty() }
        }.flatten().filterIsInstance<EditText>().first()
        // the PIN is typed into a masked field
        assertTrue(input.transformationMethod is PasswordTransformationMethod)
        input.setText(text)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The prompt comes on the 8th run; only the day's password sets the flag and opens the PIN dialog. */
    @Test
    fun eighthRunAsksAndRightPasswordOpensPinDialog() {
        val activity = activity()
        val task = PinPromptTask(activity)
        // No dialog shows on any of the first seven runs; the eighth run is the first to show one.
        repeat(7) { task.run() }
        assertNull(ShadowDialog.getLatestDialog())
        task.run()
        enter("wrong")
        assertFalse(task.store.decodeBool(task.prefKey))

        // Another run prompts again, and enter() fills this newer dialog.
        task.run()
        // the password's hidden prefix and suffix, unmasked as ConfirmClickListener does; the date format is hidden ("")
        enter(String(ByteArray(9).also { it[0] = 248.toByte() }, Charsets.UTF_8) + "6")
        assertTrue(task.store.decodeBool(task.prefKey))
        // The PIN dialog is found by the empty tag.
        assertNotNull(activity.supportFragmentManager.findFragmentByTag(""))
    }

    /** Installed today: first-today holds; installed two days ago: it does not. */
    @Test
    fun firstTodayFollowsTheInstallDay() {
        val app = RuntimeEnvironment.getApplication()
        val info = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
        info.firstInstallTime = System.currentTimeMillis()
        DailyCheck.cache.set(null)
        assertTrue(DailyCheck.isFirstToday())
        // Two days back is 2 * 24 * 3600_000 ms, which is 172,800,000 ms.
        info.firstInstallTime = System.currentTimeMillis() - 2 * 24 * 3600_000L
        DailyCheck.cache.set(null)
        assertFalse(DailyCheck.isFirstToday())
        // The cache is emptied again, so no later test sees this result.
        DailyCheck.cache.set(null)
    }
}
