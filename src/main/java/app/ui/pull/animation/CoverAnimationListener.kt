/*
 * Pushes each integer frame of a ValueAnimator into a PullCoverLayout, then requests a relayout so
 * the layout applies that value.
 */
package app.ui.pull.animation

import android.animation.ValueAnimator
import com.vellafen.module.wifi.widget.PullCoverLayout

internal class CoverAnimationListener(val layout: PullCoverLayout) :

    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        PullCoverLayout.applyAnimatedValue(layout, animation.animatedValue as Int)
        layout.requestLayout()
    }

}
