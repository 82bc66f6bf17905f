/*
 * Animates a bare float through ValueAnimator and reports each frame as a Labeled state, holding
 * the value formatted by SliderController, plus Started and Ended events through the inherited
 * stateHolder. Both start and animateWithInterpolator build a new animator, set its timing, attach
 * listeners and run it; the second also takes a custom interpolator and a start delay. Pause,
 * resume and cancel act on the current animator.
 */
package animation.animators

import android.animation.Animator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.view.View
import app.settings.precision.model.SliderController
import oO0Oo0Oo.o0Ooo000.OoooO_2
import oO0Oo0Oo.o0Ooo000.oo0Oo00_2

class ValueAnimatorTask(
    source: oo0Oo00_2,
    callback: (OoooO_2<AnimationState>) -> Unit
) : AnimatorController(source, callback) {
  var animator: ValueAnimator? = null

  // Publishes formatted values and start/end events to the state holder.
  fun attachListeners() {
    animator?.addUpdateListener { updatedAnimator ->
      val animate = updatedAnimator.animatedValue as Float
      // Once cancel has set animator to null, null is passed instead of a label.
      stateHolder.oOo00000(
          if (animator != null) {
            AnimationState.Labeled(SliderController.instance.formatValue(animate))
          } else {
            null
          }
      )
    }
    animator?.addListener(object : Animator.AnimatorListener {
      override fun onAnimationRepeat(animation: Animator) = Unit

      override fun onAnimationEnd(animation: Animator) {
        stateHolder.oOo00000(AnimationState.Ended(animation))
      }

      // Cancellation itself passes nothing here, but the onAnimationEnd that follows a cancel
      // still passes Ended.
      override fun onAnimationCancel(animation: Animator) = Unit

      override fun onAnimationStart(animation: Animator) {
        stateHolder.oOo00000(AnimationState.Started(animation))
      }
    })
  }

  override fun cancel() {
    animator?.cancel()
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
    animator = ValueAnimator.ofFloat(*animationValues)
    animator?.duration = animationDuration
    // Listeners go on before start so the Started event and the first value update are delivered.
    attachListeners()
    animator?.start()
  }

  fun animateWithInterpolator(
    animationDelay: Long,
    animationDuration: Long,
    interpolator: TimeInterpolator,
    vararg animationValues: Float
  ) {
    animator = ValueAnimator.ofFloat(*animationValues)
    animator?.duration = animationDuration
    animator?.interpolator = interpolator
    // The delay comes before the run, so a delay of 200 and a duration of 300 give 500
    // milliseconds from start to Ended.
    animator?.startDelay = animationDelay
    attachListeners()
    animator?.start()
  }

  override fun resume() {
    animator?.resume()
  }
}
