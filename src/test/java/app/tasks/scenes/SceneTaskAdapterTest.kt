/*
 * Binds rows from two adapters into holders made on a bare FrameLayout and reads the views back:
 * the task row's icon or progress switch across states 1 to 3, and the pre-install row's size text
 * for a real 2048-byte temp file, compared with what SizeFormatter makes of the same count.
 */
package app.tasks.scenes

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.library.model.AppShortcut
import app.model.NamedAction
import app.util.format.size.storage.helpers.SizeFormatter
import java.io.File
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
        // Every state is bound to the same holder, so each pass must set both visibilities, not
        // only the one it shows.
        for ((state, iconShown) in listOf(1 to false, 2 to false, 3 to true)) {
            task.state = state
            adapter.onBindViewHolder(holder, task)
            assertEquals("scan", holder.nameText.text.toString())
            assertEquals(if (iconShown) View.VISIBLE else View.GONE, holder.stateIcon.visibility)
            assertEquals(if (iconShown) View.GONE else View.VISIBLE, holder.stateProgress.visibility)
        }
    }

    /** A pre-install row shows its package file's size. */
    @Test
    fun packageRowShowsTheFilesSize() {
        val context = RuntimeEnvironment.getApplication()
        // A real file, since the size shown must match 2048 bytes read from the path passed last
        // to AppShortcut.
        val apk = File.createTempFile("pre", ".apk").apply { writeBytes(ByteArray(2048)); deleteOnExit() }
        val adapter = PreApkAdapter()
        val holder = adapter.onCreateViewHolder(LayoutInflater.from(context), FrameLayout(context))
        adapter.onBindViewHolder(holder, AppShortcut("a", "a", "a", 0L, null, 0L, apk.path))
        assertEquals(SizeFormatter.format(2048L), holder.sizeText.text.toString())
    }
}
