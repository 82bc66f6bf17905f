/*
 * Drives one float property animation on a View through ObjectAnimator and reports its lifecycle
 * as AnimationState values through the inherited stateHolder. Each start builds a fresh animator,
 * attaches the shared listener, applies an accelerate-decelerate curve and the given duration,
 * then runs it. Pause, resume and cancel act on whichever animator is current, and the listener
 * passes a state only while animator is set.
 */
package animation.animators

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import oO0Oo0Oo.OooOO0o.o0oo0oo
import oO0Oo0Oo.o0Ooo000.OoooO_2
import oO0Oo0Oo.o0Ooo000.oo0Oo00_2

class ObjectAnimatorTask(
    source: oo0Oo00_2,
    callback: (OoooO_2<AnimationState>) -> Unit
) : AnimatorController(source, callback) {

  var animator: ObjectAnimator? = null

  var listener: Animator.AnimatorListener? = object : Animator.AnimatorListener {
    override fun onAnimationCancel(animation: Animator) {
      // Once cancel has cleared animator, null is passed instead of a state, so late callbacks
      // publish no lifecycle state.
      stateHolder.oOo00000(
          if (animator != null) {
            AnimationState.Cancelled()
          } else {
            null
          }
      )
    }

    override fun onAnimationEnd(animation: Animator) {
      // Detaches the listener from the finished animator so it receives no further callbacks from
      // it.
      animator?.removeListener(this)
      stateHolder.oOo00000(
          if (animator != null) {
            AnimationState.Ended(animation)
          } else {
            null
          }
      )
    }

    override fun onAnimationRepeat(animation: Animator) {
      stateHolder.oOo00000(
          if (animator != null) {
            AnimationState.Repeated()
          } else {
            null
          }
      )
    }

    override fun onAnimationStart(animation: Animator) {
      stateHolder.oOo00000(
          if (animator != null) {
            AnimationState.Started(animation)
          } else {
            null
          }
      )
    }
  }

  override fun cancel() {
    // Cancelling a running ObjectAnimator fires onAnimationCancel and then onAnimationEnd
    // synchronously, before the fields are cleared, so Cancelled and Ended are still passed.
    animator?.cancel()
    listener = null
    animator = null
  }

  override fun pause() {
    animator?.pause()
  }

  override fun start(
    animatorTarget: View,
    animationDuration: Long,
    vararg animationValues: Float
  ) {
    // Each value in animationValues becomes a keyframe on the property named by o0oo0oo.oOo0o0O0,
    // e.g. 0f, 1f runs from 0 to 1 over animationDuration milliseconds.
    animator = ObjectAnimator.ofFloat(
        animatorTarget,
        o0oo0oo.oOo0o0O0(byteArrayOf(), 0x5b),
        *animationValues
    )
    animator?.addListener(listener)
    animator?.interpolator = AccelerateDecelerateInterpolator()
    animator?.duration = animationDuration
    animator?.start()
  }

  override fun resume() {
    animator?.resume()
  }
}
