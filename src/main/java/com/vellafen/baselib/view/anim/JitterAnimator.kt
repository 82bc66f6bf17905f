/*
 * Runs one endless rotation animator on the view from start until stop, which cancels it and puts
 * the rotation back to zero.
 */
package com.vellafen.baselib.view.anim

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import androidx.lifecycle.Lifecycle

/** Shakes [view] from side to side, over and over, until stopped. */
class JitterAnimator(lifecycle: Lifecycle, view: View) : BaseAnimator(lifecycle, view) {

    private var animator: ObjectAnimator? = null

    override fun onStart() {
        // Each 600 ms cycle swings to -8, 8, -8, 8 degrees and back to 0; the 400 ms delay comes
        // before the first cycle only.
        animator = ObjectAnimator.ofFloat(view, View.ROTATION, 0f, -8f, 8f, -8f, 8f, 0f).apply {
            duration = 600L
            startDelay = 400L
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
