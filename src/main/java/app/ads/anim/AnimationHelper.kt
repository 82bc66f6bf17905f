/*
 * Starts a zoom on a view by passing scale bounds and a duration to AnimatorSetController.
 */
package app.ads.anim

import android.view.View
import animation.animators.AnimationState
import animation.animators.AnimatorSetController
import oO0Oo0Oo.o0Ooo000.OoooO_2
import oO0Oo0Oo.o0Ooo000.oo0Oo00_2

object AnimationHelper {
    fun zoomAnimate(
        view: View,
        globalState: oo0Oo00_2,
        minScale: Float = 1.0f,
        maxScale: Float = 1.1f,
        duration: Long = 1000
    ) {
        val callback: (value: OoooO_2<AnimationState>) -> Unit =
            AnimEndCallback
        val animatorSetController =
            AnimatorSetController(globalState, callback)
        // The scales are passed as min, max, min, so with the defaults the arguments are 1000,
        // 1.0f, 1.1f and 1.0f.
        animatorSetController.start(view, duration, minScale, maxScale, minScale)
    }
}
