/*
 * Resets a marquee view and starts it cycling through its messages: it clears existing children
 * and animations, shows the first message and, when more than one message exists, loads the in and
 * out animations and starts flipping. A listener on the in-animation then moves the message
 * position forward at each animation end, wrapping to zero, and adds the next item view. The
 * isAnimStarted flag, shared with the view, makes a start that arrives while one is already
 * running cancel itself.
 */
package app.base.common.ui.widgets.marquee

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.mc.cpyr.lib_common.widgets.marqueeview.MarqueeView
import strings.ByteStringDecoder.StringDecoder

class MarqueeStarter<T>(
    private val marqueeView: MarqueeView<T>,
    private val inAnimResId: Int,
    private val outAnimResId: Int
) : Runnable {
    override fun run() {
        marqueeView.removeAllViews()
        marqueeView.clearAnimation()
        // A null or empty message list throws, so this runnable must only run after messages are
        // set.
        if (marqueeView.messages.isNullOrEmpty()) {
            throw RuntimeException(StringDecoder.decode(byteArrayOf(), 174))
        }
        marqueeView.messagePosition = 0
        marqueeView.addView(marqueeView.createView(marqueeView.messages!![0]))
        // With exactly one message, the view shows it without animations and does not flip.
        if (marqueeView.messages!!.size > 1) {
            marqueeView.inAnimation = AnimationUtils.loadAnimation(
                marqueeView.getContext(),
                inAnimResId
            )
            // The loaded resource duration is kept unless the caller set one on the view.
            if (marqueeView.hasSetAnimDuration) {
                marqueeView.inAnimation!!.duration = marqueeView.animDuration.toLong()
            }
            marqueeView.outAnimation = AnimationUtils.loadAnimation(
                marqueeView.getContext(),
                outAnimResId
            )
            if (marqueeView.hasSetAnimDuration) {
                marqueeView.outAnimation!!.duration = marqueeView.animDuration.toLong()
            }
            marqueeView.startFlipping()
        }
        if (marqueeView.inAnimation != null) {
            marqueeView.inAnimation!!.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    if (marqueeView.isAnimStarted) animation.cancel()
                    marqueeView.isAnimStarted = true
                }

                override fun onAnimationEnd(animation: Animation) {
                    marqueeView.messagePosition++
                    if (marqueeView.messagePosition >= marqueeView.messages!!.size) {
                        marqueeView.messagePosition = 0
                    }
                    val itemView: View = marqueeView.createView(
                        marqueeView.messages!![marqueeView.messagePosition]
                    )
                    // addView rejects a child that already has a parent, so an attached view is
                    // not added again.
                    if (itemView.parent == null) {
                        marqueeView.addView(itemView)
                    }
                    marqueeView.isAnimStarted = false
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
        }
    }
}
