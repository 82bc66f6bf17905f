/*
 * Checks the marquee two ways. Inside MirorioFragment, with the app component installed, it must
 * show its first message and already be flipping. As a bare MarqueeView driven by MarqueeStarter,
 * each end of its in-animation moves messagePosition on and fills the next child, and after the
 * last message it wraps back to 0.
 */
package app.base.common.ui.widgets.marquee

import android.app.Application
import android.os.Looper
import android.view.animation.Transformation
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.core.AppComponentHolder
import com.mc.cpyr.lib_common.widgets.marqueeview.MarqueeView
import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MarqueeStarterTest {

    @Test
    fun theScratchPageMarqueeShowsTheFirstWinnerAndFlips() {
        AppComponentHolder.install(ApplicationProvider.getApplicationContext<Application>())
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = MirorioFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Running the main looper's pending posts lets the marquee's start finish before it is
        // checked.
        shadowOf(Looper.getMainLooper()).idle()

        val marquee = fragment.binding.content.marquee
        assertEquals(marquee.messages[0], (marquee.currentView as TextView).text.toString())
        assertTrue(marquee.isFlipping)
    }

    @Test
    fun eachEndedInAnimationShowsTheNextLineAndWrapsToTheFirst() {
        val marquee = MarqueeView<String>(ApplicationProvider.getApplicationContext())
        marquee.messages = listOf("a", "b")
        MarqueeStarter(marquee, android.R.anim.fade_in, android.R.anim.fade_out).run()
        val anim = marquee.inAnimation
        // The first getTransformation sets the start time to 0; at 60 000 ms the fade is long
        // over, so the animation ends and its end listener runs.
        fun playOnce() {
            anim.start()
            anim.getTransformation(0L, Transformation())
            anim.getTransformation(60_000L, Transformation())
        }

        playOnce()
        assertEquals(1, marquee.messagePosition)
        // The next line is written into child 1, the view the flipper moves to; with two messages
        // the position goes 0, 1, 0.
        assertEquals("b", (marquee.getChildAt(1) as TextView).text.toString())
        playOnce()
        assertEquals(0, marquee.messagePosition)
    }
}
