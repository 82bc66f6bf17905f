/*
 * Each animation frame sets the activity's searchEdit width to the animator's current value, which
 * must be an Int, then requests layout so the new width applies.
 */
package app.cleanup.filter

import android.animation.ValueAnimator
import android.view.ViewGroup
import app.manager.AppManagerActivity

class WidthAnimationListener(val animatedView: AppManagerActivity) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        val layoutParams: ViewGroup.LayoutParams = animatedView.searchEdit.layoutParams
        layoutParams.width = valueAnimator.animatedValue as Int
        animatedView.searchEdit.requestLayout()
    }
}
