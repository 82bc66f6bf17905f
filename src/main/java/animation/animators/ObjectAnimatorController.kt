/*
 * Animates one float property of a view with a single ObjectAnimator and reports its start, end,
 * cancel and repeat events through stateHolder. No repeat count is set, so each start runs the
 * animation once. Calling start again replaces the held animator with a new one.
 */
package animation.animators

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.core.text.codec.strings.ByteStringDecoder
import animation.animators.AnimationState.Cancelled
import animation.animators.AnimationState.Ended
import animation.animators.AnimationState.Repeated
import animation.animators.AnimationState.Started

class ObjectAnimatorController(
    owner: LifecycleOwner,
    callback: MutableLiveData<AnimationState>.() -> Unit
) : AnimatorController(
    owner, callback
) {
    private var animator: ObjectAnimator? = null

    override fun start(view: View, duration: Long, vararg values: Float) {
        // The vararg values become the keyframes. For example, values 0f, 1f over 300 ms ease in
        // and out from 0 to 1.
        animator = ObjectAnimator.ofFloat(view, ByteStringDecoder.decode(byteArrayOf(), 239), *values)
        animator?.addListener(listener)
        animator?.interpolator = AccelerateDecelerateInterpolator()
        animator?.duration = duration
        animator?.start()
    }

    /**
     * An listener to receive animation events that occur.
     */
    private var listener: Animator.AnimatorListener? = object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            stateHolder.value = animator?.let { Started(animation) }
        }

        override fun onAnimationEnd(animation: Animator) {
            // On end, the listener detaches itself from the animator before posting Ended.
            animator?.removeListener(this)
            stateHolder.value = animator?.let { Ended(animation) }
        }

        override fun onAnimationCancel(animation: Animator) {
            stateHolder.value = animator?.let { Cancelled() }
        }

        override fun onAnimationRepeat(animation: Animator) {
            stateHolder.value = animator?.let { Repeated() }
        }

    }

    override fun cancel() {
        // The animator is cancelled before the field is cleared, so the cancel callback still
        // finds it non-null and posts Cancelled rather than null.
        animator?.cancel()
        listener = null
        animator = null
    }

    override fun pause() {
        animator?.pause()
    }

    override fun resume() {
        animator?.resume()
    }
}
