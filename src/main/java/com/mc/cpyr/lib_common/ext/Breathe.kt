/*
 * Runs an endless scale pulse on the view and cancels it when the given lifecycle reaches its
 * destroy event.
 */
package com.mc.cpyr.lib_common.ext

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** Makes the view grow and shrink slowly, for as long as [owner] lives. */
fun View.breathe(owner: LifecycleOwner) {
    // Both axes go 1 → 1.1 → 1 in each 1000 ms cycle, so the view is 10% larger at 500 ms.
    val animator = ObjectAnimator.ofPropertyValuesHolder(
        this,
        PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.1f, 1f),
        PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.1f, 1f)
    ).apply {
        duration = 1000L
        repeatCount = ValueAnimator.INFINITE
    }
    // Cancelling here stops the infinite animator from running on after the owner is gone.
    owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            animator.cancel()
        }
    })
    animator.start()
}
