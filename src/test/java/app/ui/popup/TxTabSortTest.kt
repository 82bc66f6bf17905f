/*
 * Tests the sort tab that TabDialogHelper.createTabLayout builds. Opening its popup changes the
 * caret's background colour. Clicking a popup row changes which entries are enabled, runs that
 * entry's callback, records selectedKey and closes the popup, and the caret's colour returns.
 * showConfirmDialog is expected to throw a StringIndexOutOfBoundsException.
 */
package app.ui.popup

import android.app.Activity
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.widget.ImageView
import app.store.model.FlaggedEntry
import app.utils.TabDialogHelper
import com.vellafen.module.widget.SortPopWindow
import com.vellafen.module.widget.TxTab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TxTabSortTest {

    /**
     * Reads the default colour of the caret's GradientDrawable background; this is the only
     * visible sign of the caret's up or down state.
     */
    private fun color(view: ImageView) = (view.background as GradientDrawable).color!!.defaultColor

    /**
     * The tab from TabDialogHelper opens its sort popup (caret up); a click on the second entry marks only it,
     * runs its callback and closes the popup, whose dismiss listener turns the caret down again.
     */
    @Test
    fun clickOnSortEntryMarksItRunsItAndClosesThePopup() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var picked = ""
        // Only "size" starts enabled, matching the key passed to createTabLayout.
        val entries = listOf(FlaggedEntry("size", true) { picked = "size" }, FlaggedEntry("date", false) { picked = "date" })
        val tab = TabDialogHelper().createTabLayout("size", entries)
        activity.setContentView(tab)
        val caret = tab.expandIcon!!
        val down = color(caret)
        tab.showSortPopup()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(down != color(caret))

        // popWindow is private to TxTab, so it is read by reflection.
        val popup = TxTab::class.java.getDeclaredField("popWindow").apply { isAccessible = true }.get(tab) as SortPopWindow
        assertTrue(popup.isShowing)
        val list = popup.contentView as androidx.recyclerview.widget.RecyclerView
        // Measuring and laying out the list makes RecyclerView create holders; without this,
        // findViewHolderForAdapterPosition(1) returns null.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("date", picked)
        // Clicking the second row disables the first entry and enables the clicked one, so only
        // one entry stays enabled.
        assertFalse(entries[0].enabled)
        assertTrue(entries[1].enabled)
        assertEquals("date", popup.selectedKey)
        assertFalse(popup.isShowing)
        assertEquals(down, color(caret))
    }

    /** The confirm dialog's colours are hidden: the dialog stops at parsing the first one. */
    @Test(expected = StringIndexOutOfBoundsException::class)
    fun confirmDialogStopsAtItsHiddenColour() {
        val activity = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        // An empty entry list, no-op callbacks and empty text are enough to reach the exception.
        TabDialogHelper().showConfirmDialog(activity, emptyList(), {}, {}, "")
    }
}
