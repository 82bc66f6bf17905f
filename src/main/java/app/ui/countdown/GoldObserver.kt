/*
 * Casts each change to AnimationState and writes its label into the GoldLambda view's gold text
 * only when it is sticky.
 */
package app.ui.countdown

import animation.animators.AnimationState
import support.livedata.Observer

class GoldObserver<T>(private val lambda: GoldLambda) : Observer<T> {
    override fun onChanged(t: T) {
        val anim = t as AnimationState
        if (anim.isSticky())
            lambda.view.myselfGold.text = "${anim.label}"
    }

}
