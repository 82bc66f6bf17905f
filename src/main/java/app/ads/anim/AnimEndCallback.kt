/*
 * A do-nothing callback that AnimationHelper passes to AnimatorSetController as its state
 * listener.
 */
package app.ads.anim

import animation.animators.AnimationState
import oO0Oo0Oo.o0Ooo000.OoooO_2

object AnimEndCallback : (OoooO_2<AnimationState>) -> Unit {
    override fun invoke(p1: OoooO_2<AnimationState>) {
        // Intentionally empty.
    }
}
