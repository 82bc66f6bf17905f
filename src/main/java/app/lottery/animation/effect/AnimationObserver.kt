/*
 * Drives one flying icon from animation state changes, using the views and bounds held in a
 * GoldIconLambda. A sticky state carries progress in its label, which goes to the listener and
 * then to FlyAnimationHelper.interpolateViewBounds. Start and end states are passed to the
 * listener, and the end state first removes the icon from its container.
 */
package app.lottery.animation.effect

import app.common.base.lib.util.log.Logger
import animation.animators.AnimationState
import app.text.decode.cipher.impl.StringDecoder
import core.observe.Observer
import core.strings.ByteStringDecoder

class AnimationObserver<T>(val holder: GoldIconLambda) : Observer<T> {
    override fun onChanged(animationState: T) {
        // The cast is unguarded, so a value that is not an AnimationState throws here.
        val state = animationState as AnimationState
        if (state.isSticky()) {
            val label = state.label
            if (label != null) {
                // A label that is not a number makes toFloat throw; the exception is logged and
                // that frame is skipped.
                try {
                    holder.listener?.update(label.toFloat())
                    FlyAnimationHelper.interpolateViewBounds(
                        holder.icon,
                        holder.startBounds,
                        holder.endBounds,
                        label.toFloat()
                    )
                } catch (e: Exception) {
                    val logger = Logger.tag(StringDecoder.decode(byteArrayOf(), 74))
                    logger.log(ByteStringDecoder.decode(byteArrayOf(), 34) + e.message)
                }
            }
        } else if (state.isStarted()) {
            holder.listener?.onAnimationStart(state.animator)
        } else if (state.isEnded()) {
            holder.container.removeView(holder.icon)
            holder.listener?.onAnimationEnd(state.animator)
        }
    }
}
