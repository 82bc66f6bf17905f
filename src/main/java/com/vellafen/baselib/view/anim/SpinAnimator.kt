/*
 * Runs an endless 2 s rotation through the given angles from start until stop, which cancels it
 * and resets the rotation to zero.
 */
package com.vellafen.baselib.view.anim

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import androidx.lifecycle.Lifecycle

/** Turns [view] through [values] (degrees), over and over, until stopped. */
class SpinAnimator(lifecycle: Lifecycle, view: View, private vararg val values: Float) : BaseAnimator(lifecycle, view) {

    private var animator: ObjectAnimator? = null

    override fun onStart() {
        // Values 0, 360 give one full turn per cycle; a single value animates from the view's
        // current rotation to it.
        animator = ObjectAnimator.ofFloat(view, View.ROTATION, *values).apply {
            duration = 2000L
            repeatCount = ValueAnimator.INFINITE
            start()
        }
    }

    override fun onStop() {
        animator?.cancel()
        animator = null
        view.rotation = 0f
    }
}
