/*
 * Lays out a real RecyclerView over a MultiTypeAdapter with TaskAdapter registered for
 * NamedAction. It reads each row's SceneItemTaskBinding to check that a task's state decides which
 * of the loading and done views is shown. The rows helper returns the holders for the first count
 * positions after one layout pass.
 */
package app.cleanup.ui.adapter

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.cleanup.scenes.databinding.SceneItemTaskBinding
import app.model.NamedAction
import app.ui.base.BindingHolder
import com.drakeet.multitype.MultiTypeAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SceneRowAdaptersTest {

    /**
     * findViewHolderForAdapterPosition only finds rows that layout has created. The list is
     * therefore measured and laid out on a 1080x1920 area first. If count exceeds the rows that
     * fit, the !! throws.
     */
    private fun rows(adapter: MultiTypeAdapter, count: Int): List<RecyclerView.ViewHolder> {
        val list = RecyclerView(ApplicationProvider.getApplicationContext())
        list.layoutManager = LinearLayoutManager(list.context)
        list.adapter = adapter
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        FrameLayout(list.context).addView(list)
        return (0 until count).map { list.findViewHolderForAdapterPosition(it)!! }
    }

    /** A scene's task list, as its host registers it: running tasks spin, done ones are marked, others show neither. */
    @Test
    fun taskRowsShowEachTaskState() {
        val tasks = listOf(NamedAction("a") { true }, NamedAction("b") { true }, NamedAction("c") { true })
        // State 2 should show only the loading view and state 3 only the done view. The third task
        // keeps its default state and shows neither.
        tasks[0].state = 2
        tasks[1].state = 3
        val adapter = MultiTypeAdapter(tasks)
        adapter.register(NamedAction::class.java, TaskAdapter())

        val shown = rows(adapter, 3).map { (it as BindingHolder).binding<SceneItemTaskBinding>() }
        assertEquals(listOf("a", "b", "c"), shown.map { it.nameText.text.toString() })
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE), shown.map { it.loadingView.visibility })
        assertEquals(listOf(View.GONE, View.VISIBLE, View.GONE), shown.map { it.doneView.visibility })
    }
}
