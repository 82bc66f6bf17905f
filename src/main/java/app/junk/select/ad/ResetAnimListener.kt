/*
 * Signals the caller when the one-shot end-range play started by playIntroAnimation stops. On end
 * or cancel it clears every animator listener on the view, so later plays cannot re-trigger it,
 * then passes true.
 */
package app.junk.select.ad

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import app.download.model.Consumer
import app.model.IntPair
import com.airbnb.lottie.LottieAnimationView

class ResetAnimListener(
    private val view: LottieAnimationView,
    range: IntPair,
    private val callback: Consumer<Boolean>,
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        view.removeAllAnimatorListeners()
        callback.accept(true)
    }

    override fun onAnimationCancel(animation: Animator) {
        super.onAnimationCancel(animation)
        view.removeAllAnimatorListeners()
        callback.accept(true)
    }
}
