package ui.animation

import android.view.View
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The jitter animation of a view: it runs while its screen lives and stops when the screen is destroyed. */
@RunWith(RobolectricTestRunner::class)
class JitterAnimationsTest {

    @Test
    fun jitterRunsUntilTheScreenIsDestroyed() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val view = View(controller.get())
        val animator = createJitterAnimator(view, controller.get().lifecycle)
        assertTrue(animator.isRunning)

        controller.destroy()
        assertFalse(animator.isRunning)
        assertEquals(0f, view.rotation)
    }
}
