/*
 * Drives translation Y through the given dp values, turned into pixels by the screen density at
 * each start, in an endless 1.5 s cycle; stop cancels it and resets the offset to zero.
 */
package com.vellafen.baselib.view.anim

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import androidx.lifecycle.Lifecycle

/** Moves [view] up and down through [values] (translation Y, in dp), over and over, until stopped. */
class JumpAnimator(lifecycle: Lifecycle, view: View, private vararg val values: Float) : BaseAnimator(lifecycle, view) {

    private var animator: ObjectAnimator? = null
    private var delay = 0L

    /** Starts after [delay] milliseconds. */
    fun start(delay: Long) {
        // The delay stays stored, so a later plain start uses it too.
        this.delay = delay
        start()
    }

    override fun onStart() {
        val density = view.resources.displayMetrics.density
        // With density 3, values 0, -10, 0 become 0, -30, 0 pixels, so the view rises 30 px and
        // comes back.
        val offsets = FloatArray(values.size) { values[it] * density }
        animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, *offsets).apply {
            duration = 1500L
            startDelay = delay
            repeatCount = ValueAnimator.INFINITE
            start()
        }
    }

    override fun onStop() {
        animator?.cancel()
        animator = null
        view.translationY = 0f
    }
}
