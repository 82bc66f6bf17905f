/*
 * Exercises the recycle-bin screen. Opening it fails when the database is created, so its cell is
 * tested alone, with the bin adapter hosted in a bare RecyclerView. The selection lives in
 * JobRegistry's shared jobs holder: the cell reads it to pick its check-box drawable, and a tap
 * goes through SelectionToggleListener, which writes the toggled list back.
 */
package gallery.recycle.page

import android.app.Activity
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cleanup.adapter.RecycledAdapter
import app.data.entity.RecycledItem
import app.folder.ui.SelectionToggleListener
import app.list.adapter.ItemTypeAdapter
import com.app.gallery.databinding.CleanupxItemRecycledBinding
import gallery.job.JobRegistry
import net.pqzandroidjqh.vtctsfun.cum.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import app.ui.base.BindingHolder

@RunWith(RobolectricTestRunner::class)
class GalleryPagerTest {
    // the bin asks the gallery database for its items; the database's file name is hidden (empty),
    // which Room refuses, so the screen stops there
    @Test
    fun openingTheBinStopsAtTheDatabasesHiddenName() {
        assertThrows(IllegalArgumentException::class.java) {
            Robolectric.buildActivity(GalleryPager::class.java).setup()
        }
    }

    // a bin cell shows whether the item is selected; tapping its check box toggles it in the selection
    @Test
    fun cellShowsTheSelectionAndItsCheckBoxTogglesIt() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val a = RecycledItem(1L, "/bin/a.jpg", 0L, "/dcim/a.jpg", null)
        // Seeding the selection before the list is bound makes the cell draw as selected. The
        // registry is reached through a shared instance, so the value set here stays after the
        // test.
        JobRegistry.instance.jobs.oOo00000(listOf(a))
        val rows = RecycledAdapter().apply { listener = SelectionToggleListener() }
        val adapter = ItemTypeAdapter().apply { register(RecycledItem::class, rows); submitList(listOf(a)) }
        val list = RecyclerView(activity).apply { layoutManager = GridLayoutManager(activity, 3); this.adapter = adapter }
        activity.setContentView(FrameLayout(activity).apply { addView(list, 600, 600) })
        // Measuring and laying out by hand creates the view holder for position 0. Without a
        // layout pass, findViewHolderForAdapterPosition would return null.
        list.measure(600, 600); list.layout(0, 0, 600, 600)
        val cell = (list.findViewHolderForAdapterPosition(0) as BindingHolder).binding<CleanupxItemRecycledBinding>()
        assertEquals(R.drawable.cleanupx_checkbox_selected, shadowOf(cell.checkBox.background).createdFromResId)
        cell.container.performClick()
        // Toggling the only selected item removes it, which leaves an empty list rather than null.
        assertEquals(emptyList<RecycledItem>(), JobRegistry.instance.jobs.value)
    }
}
