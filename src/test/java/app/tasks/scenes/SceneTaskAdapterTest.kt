package app.tasks.scenes

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.model.NamedAction
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SceneTaskAdapterTest {

    /** A task shows its name; state 3 (done) shows the state icon, every other state the progress bar. */
    @Test
    fun taskRowShowsIconOnlyWhenDone() {
        val context = RuntimeEnvironment.getApplication()
        val adapter = SceneTaskAdapter()
        val holder = adapter.onCreateViewHolder(LayoutInflater.from(context), FrameLayout(context))
        val task = NamedAction("scan") { true }
        for ((state, iconShown) in listOf(1 to false, 2 to false, 3 to true)) {
            task.state = state
            adapter.onBindViewHolder(holder, task)
            assertEquals("scan", holder.nameText.text.toString())
            assertEquals(if (iconShown) View.VISIBLE else View.GONE, holder.stateIcon.visibility)
            assertEquals(if (iconShown) View.GONE else View.VISIBLE, holder.stateProgress.visibility)
        }
    }
}
