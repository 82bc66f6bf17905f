/*
 * Checks that CoverAnimationListener writes each animated integer into PullCoverLayout.coverOffset
 * and requests a new layout.
 */
package app.ui.pull.animation

import android.animation.ValueAnimator
import android.app.Application
import com.vellafen.module.wifi.widget.PullCoverLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CoverAnimationListenerTest {

    @Test
    fun eachAnimatedValueMovesTheCoverAndAsksForLayout() {
        val layout = PullCoverLayout(RuntimeEnvironment.getApplication())
        layout.measure(0, 0)
        layout.layout(0, 0, 100, 100)
        val animator = ValueAnimator.ofInt(0, 240)
        animator.addUpdateListener(CoverAnimationListener(layout))
        // Setting the play time to the full duration jumps to the end value 240 and calls the
        // update listener synchronously.
        animator.setCurrentPlayTime(animator.duration)
        assertEquals(240, layout.coverOffset)
        assertTrue(layout.isLayoutRequested)
    }
}
