package app.news.list

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.refresh.XSwipeRefreshLayout
import app.action.ActionItem
import app.download.model.Outcome
import app.feed.model.DisplayItem
import app.feed.model.NameValue
import app.startup.AutoSizeInitializer
import com.drakeet.multitype.MultiTypeAdapter
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** One channel's news list: its refresh result becomes the rows, with ad rows placed among them. */
@RunWith(RobolectricTestRunner::class)
class NewsSingleFragmentTest {

    @Before
    fun startUp() {
        AutoSizeInitializer.appContext = ApplicationProvider.getApplicationContext()
    }

    private fun list(): NewsSingleFragment {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = NewsSingleFragment.newInstance(NameValue("tab", "key"))
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    private fun item(type: Int) = DisplayItem().apply { this.type = type; label = "t$type" }

    /**
     * A loaded page is shown: its first type-1 item moves to the top, an ad row follows the first item, the
     * shown list ends with the load state, and the rows bind.
     */
    @Test
    fun loadedPageBecomesTheRows() {
        val fragment = list()
        val top = item(1)
        fragment.viewModel.refreshResult.value = Outcome(0, "", listOf(item(0), item(0), top))

        val items = fragment.getAdapter().items
        assertSame(top, items[0])
        assertTrue(items[1] is ActionItem)
        assertEquals(4, items.size)
        assertEquals(XSwipeRefreshLayout.LoadState.NORMAL, (fragment.getAdapter() as MultiTypeAdapter).items.last())
        val recycler = fragment.binding.recyclerView
        assertSame(fragment.getAdapter(), recycler.adapter)
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 480, 800)
        assertTrue(recycler.childCount > 0)
    }

    /**
     * A failed first page with nothing shown yet shows the empty view; an empty next page means no more; the saved
     * history that follows a failed refresh hides the empty view again.
     */
    @Test
    fun failedOrEmptyPages() {
        val fragment = list()
        fragment.binding.emptyLayout.emptyView.visibility = View.GONE
        fragment.viewModel.refreshResult.value = Outcome(1, "", null)
        assertEquals(View.VISIBLE, fragment.binding.emptyLayout.emptyView.visibility)

        fragment.viewModel.loadMoreResult.value = Outcome(0, "", emptyList())
        assertEquals(XSwipeRefreshLayout.LoadState.NO_MORE, fragment.binding.swipeRefresh.getLoadState())

        fragment.viewModel.refreshResult.value = Outcome(0, "", listOf(item(0)))
        assertEquals(View.GONE, fragment.binding.emptyLayout.emptyView.visibility)
    }
}
