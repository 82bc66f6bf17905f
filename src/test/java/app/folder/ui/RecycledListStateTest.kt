/*
 * Checks how RecycledCleanupFragment switches views as the bin's item list changes. A fake
 * RecycledDao returns one MutableLiveData for both list queries, and a RecycledViewModel built
 * over it goes into the activity's store before the page is added. The test then pushes an empty
 * list and then one item, idles the main looper each time, and reads the visibility of the page's
 * four state views.
 */
package app.folder.ui

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.data.dao.RecycledDao
import app.data.entity.RecycledItem
import app.gallery.viewmodel.MediaStore2
import app.gallery.viewmodel.RecycledViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The bin's list page shows its state part while the bin is empty and its list parts once it holds items. */
@RunWith(RobolectricTestRunner::class)
class RecycledListStateTest {

    @Test
    fun listPageTogglesItsStatePart() {
        val items = MutableLiveData<List<RecycledItem>>()
        // Both LiveData queries return items, so whichever one the page observes, setting
        // items.value drives it; writes do nothing.
        val dao = object : RecycledDao {
            override fun insert(item: RecycledItem): Long = 0L
            override fun getAllItems(): LiveData<List<RecycledItem>> = items
            override fun getAllItemsNow(): List<RecycledItem> = emptyList()
            override fun deleteById(id: Long) {}
            override fun getItemsByPath(path: String): LiveData<List<RecycledItem>> = items
        }
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = controller.get()
        // Creates the model in the activity's store with this factory, so a later request for
        // RecycledViewModel from that store gets this model over the fake dao.
        ViewModelProvider(activity, RecycledViewModel.RecycledViewModelFactory(MediaStore2(dao)))[RecycledViewModel::class.java]
        val page = RecycledCleanupFragment.newInstance("")
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        items.value = emptyList()
        // Idling delivers the LiveData value and any posted UI work before the views are read.
        shadowOf(Looper.getMainLooper()).idle()
        val state = page.logTextWithScroll
        // With an empty bin, layout is VISIBLE and emptyView, loadingView and errorView are all
        // GONE.
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE, View.GONE),
            listOf(state.layout, state.emptyView, state.loadingView, state.errorView).map { it.visibility })
        items.value = listOf(RecycledItem(1L, "/bin/a.jpg", 0L, "/dcim/a.jpg", null))
        shadowOf(Looper.getMainLooper()).idle()
        // With one item each view flips, and the adapter below holds exactly that one row.
        assertEquals(listOf(View.GONE, View.VISIBLE, View.VISIBLE, View.VISIBLE),
            listOf(state.layout, state.emptyView, state.loadingView, state.errorView).map { it.visibility })
        assertEquals(1, page.adaptor.itemCount)
        controller.destroy() // the page observes the app-wide job list: no observer is left for later tests
    }
}
