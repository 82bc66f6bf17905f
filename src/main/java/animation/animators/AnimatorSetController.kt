/*
 * Plays two ObjectAnimators on one view at the same time inside an AnimatorSet, and both repeat
 * without end. Each event from the set is published to the inherited stateHolder as an
 * AnimationState. start builds a new set on every call and replaces the field. pause and resume
 * act on whatever set is current. cancel stops the set and then drops both the set and the
 * listener reference.
 */
package animation.animators

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.lifecycle.LifecycleOwner
import common.lifecycle.MutableLiveData
import animation.animators.AnimationState.Cancelled
import animation.animators.AnimationState.Ended
import animation.animators.AnimationState.Repeated
import animation.animators.AnimationState.Started
import lib.strings.StringDecoder

class AnimatorSetController(
    owner: LifecycleOwner,
    callback: MutableLiveData<AnimationState>.() -> Unit
) : AnimatorController(
    owner, callback
) {
    private var animatorSet: AnimatorSet? = null

    override fun start(view: View, duration: Long, vararg values: Float) {
        animatorSet = AnimatorSet()
        // Both animators get the same values. For example, values 0f, 360f with duration 800 drive
        // both properties from 0 to 360 over 800 ms, then jump back to 0 and run again.
        val flipAnim1: ObjectAnimator? =
            ObjectAnimator.ofFloat(view, StringDecoder.decode(byteArrayOf(), 112), *values)
        val flipAnim2: ObjectAnimator? =
            ObjectAnimator.ofFloat(view, StringDecoder.decode(byteArrayOf(), 9), *values)
        flipAnim1?.repeatCount = ValueAnimator.INFINITE
        flipAnim1?.repeatMode = ValueAnimator.RESTART
        flipAnim2?.repeatCount = ValueAnimator.INFINITE
        flipAnim2?.repeatMode = ValueAnimator.RESTART
        animatorSet?.interpolator = DecelerateInterpolator()
        // play(...).with(...) starts both children at the same moment rather than one after the
        // other.
        animatorSet?.play(flipAnim1)?.with(flipAnim2)
        animatorSet?.addListener(listener)
        animatorSet?.setDuration(duration)
        animatorSet?.start()
    }

    private var listener: Animator.AnimatorListener? = object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            // If animatorSet is null, the let yields null, so observers then receive null instead
            // of a state.
            stateHolder.value = animatorSet?.let { Started(animation) }
        }

        override fun onAnimationEnd(animation: Animator) {
            stateHolder.value = animatorSet?.let { Ended(animation) }
        }

        override fun onAnimationCancel(animation: Animator) {
            stateHolder.value = animatorSet?.let { Cancelled() }
        }

        override fun onAnimationRepeat(animation: Animator) {
            stateHolder.value = animatorSet?.let { Repeated() }
        }
    }

    override fun cancel() {
        // The set is cancelled while the field still holds it, so any callback this triggers sees
        // a non-null set and posts a real state. Clearing the field first would make the listener
        // post null.
        animatorSet?.cancel()
        listener = null
        animatorSet = null
    }

    override fun pause() {
        animatorSet?.pause()
    }

    override fun resume() {
        animatorSet?.resume()
    }
}
