/*
 * Moves an ImageView in a straight line between two bounds as a ValueAnimator advances, passing
 * each progress value to the optional callback first. Unlike interpolateViewBounds, it leaves the
 * view's size unchanged.
 */
package app.lottery.animation.effect

import android.animation.ValueAnimator
import android.widget.ImageView

class ViewPositionUpdater(
    val callback: FlyAnimationHelper.AnimationCallback?,
    val view: ImageView,
    val startBounds: FlyAnimationHelper.ViewBounds,
    val endBounds: FlyAnimationHelper.ViewBounds
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // animatedValue must be a Float, as from a float animator; any other type throws here.
        val progress = animation.animatedValue as Float
        callback?.update(progress)

        // 更新位置
        val x = startBounds.left + (endBounds.left - startBounds.left) * progress
        val y = startBounds.top + (endBounds.top - startBounds.top) * progress
        view.x = x
        view.y = y

    }
}
