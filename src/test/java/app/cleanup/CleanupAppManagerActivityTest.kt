package app.cleanup

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.Spinner
import net.pqzandroidjqh.vtctsfun.cum.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CleanupAppManagerActivityTest {

    /** The sort spinner (declared in the manifest) offers its five sort labels; a touch hides it, focus shows it. */
    @Test
    fun spinnerOffersFiveSortsAndHidesOnTouch() {
        val activity = Robolectric.buildActivity(CleanupAppManagerActivity::class.java).setup().get()
        val spinner = activity.findViewById<Spinner>(R.id.spinner1)
        assertEquals(5, spinner.adapter.count)

        // (a focused spinner that hides loses its focus, and that shows it again: the listeners run on a plain view)
        val view = View(activity)
        val now = SystemClock.uptimeMillis()
        shadowOf(spinner).onTouchListener.onTouch(view, MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        assertEquals(View.INVISIBLE, view.visibility)
        spinner.onFocusChangeListener.onFocusChange(view, true)
        assertEquals(View.VISIBLE, view.visibility)
    }

    /** In touch mode the spinner gains no focus: the touch hides it to open its list, and the pick shows it again. */
    @Test
    fun pickingASortShowsTheTouchedSpinnerAgain() {
        val activity = Robolectric.buildActivity(CleanupAppManagerActivity::class.java).setup().get()
        val spinner = activity.findViewById<Spinner>(R.id.spinner1)
        spinner.isFocusable = false // as in touch mode, where the spinner takes no focus
        val now = SystemClock.uptimeMillis()
        shadowOf(spinner).onTouchListener.onTouch(spinner, MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        assertEquals(View.INVISIBLE, spinner.visibility)
        spinner.setSelection(2)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(View.VISIBLE, spinner.visibility)
    }
}
