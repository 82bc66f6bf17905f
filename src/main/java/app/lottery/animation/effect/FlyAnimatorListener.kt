/*
 * Ties one flying coin icon to its animator: the start event goes to an optional callback, and at
 * the end the icon is removed from its container before an optional end callback runs.
 */
package app.lottery.animation.effect

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.ViewGroup
import android.widget.ImageView

class FlyAnimatorListener(
    @JvmField val container: ViewGroup,
    @JvmField val goldIcon: ImageView,
    @JvmField val endListener: FlyAnimationHelper.AnimationCallback?,
    @JvmField val animator: ValueAnimator,
    @JvmField val startListener: FlyAnimationHelper.AnimationCallback?
) :
    Animator.AnimatorListener {

    override fun onAnimationStart(animator: Animator) {
        // 触发开始回调
        startListener?.let {
            it.onAnimationStart(animator)
        }
    }

    override fun onAnimationEnd(animator: Animator) {
        // 移除视图
        container.removeView(goldIcon)

        // 触发结束回调
        endListener?.onAnimationEnd(this.animator)
    }

    override fun onAnimationCancel(animator: Animator) {
        // 可选：添加取消处理
    }

    override fun onAnimationRepeat(animator: Animator) {
        // 可选：添加重复处理
    }
}
