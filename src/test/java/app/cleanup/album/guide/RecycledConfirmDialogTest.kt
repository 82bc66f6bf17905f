package app.cleanup.album.guide

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.data.entity.RecycledItem
import app.folder.ui.DeleteActionCallback
import gallery.job.JobRegistry
import gallery.recycle.page.GalleryPager
import net.pqzandroidjqh.vtctsfun.cum.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RecycledConfirmDialogTest {
    private val a = RecycledItem(1L, "/bin/a.jpg", 0L, "/dcim/a.jpg", null)
    private val b = RecycledItem(2L, "/bin/b.jpg", 0L, "/dcim/b.jpg", null)

    // the bin's delete button hands the selected items to the confirm dialog; the bin itself stops at the
    // gallery database's hidden name, with its views already set up
    @Test
    fun binDeleteButtonOpensTheConfirmDialogWithTheSelection() {
        JobRegistry.instance.jobs.value = listOf(a, b)
        val controller = Robolectric.buildActivity(GalleryPager::class.java)
        assertThrows(IllegalArgumentException::class.java) { controller.create() }
        val pager = controller.get()
        pager.findViewById<View>(R.id.recycled_delete).performClick()
        pager.supportFragmentManager.executePendingTransactions()
        val dialog = pager.supportFragmentManager.fragments.filterIsInstance<RecycledConfirmDialog>().single()
        assertEquals(listOf(a, b), dialog.items)
    }

    // shown, the dialog colours its counts with a hidden colour (""), on which Color.parseColor fails
    @Test
    fun dialogStopsAtItsHiddenColour() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = RecycledConfirmDialog().apply { setData(listOf(a), "") }
        assertThrows(StringIndexOutOfBoundsException::class.java) {
            dialog.show(activity.supportFragmentManager, "confirm")
            activity.supportFragmentManager.executePendingTransactions()
        }
    }

    // shown without its items, as when the system recreates it, the dialog closes instead of failing
    @Test
    fun dialogWithoutItemsCloses() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = RecycledConfirmDialog()
        dialog.show(activity.supportFragmentManager, "confirm")
        activity.supportFragmentManager.executePendingTransactions()
        assertFalse(dialog.isAdded)
    }

    // confirming the deletion takes the items out of the bin's selection
    @Test
    fun deleteCallbackClearsTheSelection() {
        JobRegistry.instance.jobs.value = listOf(a, b)
        DeleteActionCallback(listOf(a)).delete()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(b), JobRegistry.instance.jobs.value)
    }
}
