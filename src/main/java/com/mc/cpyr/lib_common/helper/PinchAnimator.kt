/*
 * Flies copies of one view's picture across a container's overlay to another view, with one
 * animator per copy. boundsIn puts both views in the container's coordinates, and the end of the
 * last copy calls onEnd.
 */
package com.mc.cpyr.lib_common.helper

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView

/** Flies coins (copies of a view's image) from one view to another over a container, 200 ms apart, 800 ms each. */
object PinchAnimator {

    fun pinchImageAndMarquee(container: ViewGroup, from: View, to: View, count: Int, onEnd: () -> Unit) {
        // Uses the ImageView's drawable, or else the view's background. If there is neither, or
        // count is 0, no copy runs and onEnd is never called.
        val drawable = (from as? ImageView)?.drawable ?: from.background
        val start = boundsIn(container, from)
        val end = boundsIn(container, to)
        for (i in 0 until count) {
            val coin = drawable?.constantState?.newDrawable()?.mutate() ?: continue
            container.overlay.add(coin)
            coin.bounds = start
            ValueAnimator.ofFloat(0f, 1f).apply {
                duration = 800L
                // Copy i starts after i × 200 ms; with count 3 the last copy starts at 400 ms and
                // ends at 1200 ms.
                startDelay = i * 200L
                interpolator = AccelerateDecelerateInterpolator()
                addUpdateListener {
                    val f = it.animatedValue as Float
                    coin.setBounds(
                        (start.left + (end.left - start.left) * f).toInt(),
                        (start.top + (end.top - start.top) * f).toInt(),
                        (start.right + (end.right - start.right) * f).toInt(),
                        (start.bottom + (end.bottom - start.bottom) * f).toInt()
                    )
                }
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        container.overlay.remove(coin)
                        // Every copy lasts 800 ms, so the copy that starts last also ends last.
                        if (i == count - 1) onEnd()
                    }
                })
            }.start()
        }
    }

    private fun boundsIn(container: ViewGroup, view: View): Rect {
        val origin = IntArray(2).also { container.getLocationInWindow(it) }
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val left = at[0] - origin[0]
        // A container at window position (0, 100) and a view at (40, 300) give a left of 40 and a
        // top of 200.
        val top = at[1] - origin[1]
        return Rect(left, top, left + view.width, top + view.height)
    }
}
