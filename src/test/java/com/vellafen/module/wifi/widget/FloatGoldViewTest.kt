/*
 * Attaches a floating gold view to a frame in a live activity, detaches it and attaches it again,
 * checking that reattaching does not add its children a second time.
 */
package com.vellafen.module.wifi.widget

import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FloatGoldViewTest {

    /** Taken off the screen and put back, the floating gold keeps one set of children. */
    @Test
    fun putBackItKeepsOneCopyOfItsChildren() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val frame = FrameLayout(activity)
        activity.setContentView(frame)
        val gold = FloatGoldView(activity)
        frame.addView(gold)
        // Counted after the first attach, as the baseline for the reattached view.
        val children = gold.childCount
        frame.removeView(gold)
        frame.addView(gold)
        assertEquals(children, gold.childCount)
    }
}
