package app.junk.viewmodel

import android.widget.FrameLayout
import androidx.appcompat.R
import androidx.appcompat.app.AppCompatActivity
import app.diagnostics.FragmentHelper
import app.download.model.Consumer
import app.download.model.MediaSource
import app.scenes.wifi.tipComesBackWithAnAd
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class JunkFragmentTest {

    // the junk scene's page, added as GarbageCleanScene adds it, inflates its binding and stops at its hidden
    // highlight colour
    @Test
    fun junkPageStopsAtItsHiddenColour() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()
        val container = FrameLayout(activity).apply { id = android.view.View.generateViewId() }
        activity.setContentView(container)
        val error = runCatching {
            FragmentHelper.addFragment(activity.supportFragmentManager, JunkFragment.getInstance(Consumer { }), container.id, "")
            activity.supportFragmentManager.executePendingTransactions()
        }.exceptionOrNull()
        assertTrue(generateSequence(error) { it.cause }.any { it is StringIndexOutOfBoundsException })
        val page = activity.supportFragmentManager.fragments.filterIsInstance<JunkFragment>().single()
        assertTrue(page.binding.lottieView != null)
        val content = page.binding.content
        tipComesBackWithAnAd({ VisibilityObserver<Boolean>(page).onChanged(it) }, content.messageView, content.root)
    }

    // the junk total is the sum of the entries' lengths; the clean plan has one step per category (1, 4, 0),
    // with a scan step first while nothing was collected
    @Test
    fun totalAndPlanFollowTheCollectedEntries() {
        val model = JunkViewModel()
        assertEquals(4, model.buildScanPlan().items!!.size)
        model.setItems(listOf(MediaSource(index = 1, length = 300L), MediaSource(index = 4, length = 200L)))
        assertEquals(500L, model.totalSize)
        assertEquals(3, model.buildScanPlan().items!!.size)
    }
}
