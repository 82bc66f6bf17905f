package app.widget.anim

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View

/** Makes a view pulse (grow and shrink) over and over, each pulse lasting [duration] ms. */
class PulseAnimation {
    var duration: Long = 1000L
    var animator: Animator? = null

    fun setTarget(view: View) {
        animator?.cancel()
        animator = ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.1f, 1f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.1f, 1f)
        ).apply {
            duration = this@PulseAnimation.duration
            repeatCount = ValueAnimator.INFINITE
            start()
        }
    }
}
