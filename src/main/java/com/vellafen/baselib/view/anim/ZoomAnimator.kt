/*
 * Plays two endless scale animators, X and Y, in one set so both axes stay in step; stop cancels
 * the set and restores scale 1.
 */
package com.vellafen.baselib.view.anim

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import androidx.lifecycle.Lifecycle

/** Scales [view] through [values] (both axes), over and over, until stopped. */
class ZoomAnimator(lifecycle: Lifecycle, view: View, private vararg val values: Float) : BaseAnimator(lifecycle, view) {

    private var animator: AnimatorSet? = null

    override fun onStart() {
        animator = AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(view, View.SCALE_X, *values).apply { repeatCount = ValueAnimator.INFINITE },
                ObjectAnimator.ofFloat(view, View.SCALE_Y, *values).apply { repeatCount = ValueAnimator.INFINITE },
            )
            // The set's duration overrides each child's, so both cycles last 1 s; values 1, 1.2, 1
            // grow the view by a fifth and back.
            duration = 1000L
            start()
        }
    }

    override fun onStop() {
        animator?.cancel()
        animator = null
        view.scaleX = 1f
        view.scaleY = 1f
    }
}
