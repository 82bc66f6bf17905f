package app.cleanup.filter

import android.animation.ValueAnimator
import android.view.ViewGroup
import app.manager.PopupHost

class WidthAnimationListener(val animatedView: PopupHost) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        val layoutParams: ViewGroup.LayoutParams = animatedView.getSearchEdit().layoutParams
        layoutParams.width = valueAnimator.animatedValue as Int
        animatedView.getSearchEdit().requestLayout()
    }
}
