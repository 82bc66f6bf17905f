/*
 * Reports when a Lottie animation stops: on end or on cancel it removes the view's animator
 * listeners, so this one cannot fire again on a later play, then passes true to the callback.
 */
package app.junk.select.ad

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import app.download.model.Consumer
import com.airbnb.lottie.LottieAnimationView

class LoopEndListener(
    private val view: LottieAnimationView,
    private val callback: Consumer<Boolean>
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        // This removes every animator listener on the view, including any attached elsewhere, not
        // just this one.
        view.removeAllAnimatorListeners()
        callback.accept(true)
    }

    override fun onAnimationCancel(animation: Animator) {
        super.onAnimationCancel(animation)
        view.removeAllAnimatorListeners()
        callback.accept(true)
    }
}
