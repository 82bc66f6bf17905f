/*
 * Checks two wallet widgets on a resumed FragmentActivity. CountDownCloseView starts disabled.
 * After four seconds of main-looper clock, it is enabled, its close icon is visible and its time
 * text is gone. SuspenseMoneyView's translationYAnim runs only while the view is attached: it
 * stops when the view is removed from the content root and starts again when the view is re-added.
 */
package com.mc.cpyr.lib_common.widgets

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.mc.cpyr.lib_common.widgets.suspense.SuspenseMoneyView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The wallet widgets: the close view opens when its count-down ends; the floating money floats while on screen. */
@RunWith(RobolectricTestRunner::class)
class WalletWidgetsTest {

    @Test
    fun closeViewOpensWhenItsCountDownEnds() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val view = CountDownCloseView(activity)
        assertFalse(view.isEnabled)

        // Advances Robolectric's virtual clock instead of sleeping, so the count-down's posted
        // steps run at once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))

        assertTrue(view.isEnabled)
        assertEquals(View.VISIBLE, view.closeIcon.visibility)
        assertEquals(View.GONE, view.closeTimeText.visibility)
    }

    @Test
    fun floatingMoneyStopsOffScreenAndFloatsAgainWhenBack() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val root = activity.findViewById<ViewGroup>(android.R.id.content)
        val view = SuspenseMoneyView(activity)
        root.addView(view)
        assertTrue(view.translationYAnim!!.isStarted)
        root.removeView(view)
        assertFalse(view.translationYAnim!!.isStarted)
        root.addView(view)
        assertTrue(view.translationYAnim!!.isStarted)
    }
}
