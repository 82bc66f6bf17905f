/*
 * Overlays a Lottie animation on a target view by adding it to an anchor container; showOver sizes
 * it from dp, positions it from both views' window coordinates and returns it for later
 * removeFromParent.
 */
package app.guide.ui

import android.view.View
import android.view.ViewGroup
import app.base.di.holder.baseAppComponent
import app.text.helper.TextBuildHelper
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import oO0Oo0Oo.OooOO0o.o0oo0oo

class AnimationOverlay(var imageFolder: String = o0oo0oo.oOo0o0O0(byteArrayOf(), 12),
    var animationName: String = o0oo0oo.oOo0o0O0(byteArrayOf(), 93),
    var loop: Boolean = true
)
{

    /**
     * Does nothing if the view is null or its parent is not a ViewGroup.
     */
    fun removeFromParent(view: View?)
    {
        val parent = view?.parent
        if (parent is ViewGroup)
        {
            parent.removeView(view)
        }
    }


    fun showOver(anchor: ViewGroup, target: View, horizontalOffsetPx: Int, verticalOffsetPx: Int, sizeDp: Float): View
    {
        val localAnchor = IntArray(2)
        val localTarget = IntArray(2)
        anchor.getLocationInWindow(localAnchor)
        target.getLocationInWindow(localTarget)

        val overlay = LottieAnimationView(anchor.context).apply {
            setImageAssetsFolder(imageFolder)
            setAnimation(animationName)
            if (loop) repeatCount = LottieDrawable.INFINITE
            playAnimation()
        }

        // 转换dp到像素
        val sizePx = (sizeDp * TextBuildHelper.getDisplayMetricsDecoded(byteArrayOf(), 28, baseAppComponent.context().resources).density + 0.5f).toInt()
        // 24 dp at density 2.75 gives 66.5, truncated to 66 px.
        val lp = ViewGroup.LayoutParams(sizePx, sizePx)

        // 居中计算
        val offsetX = localTarget[0] - localAnchor[0]
        val offsetY = localTarget[1] - localAnchor[1]
        // Left edge goes at the target's horizontal center, and the overlay is centered
        // vertically: anchor (100,200), target (300,500) sized 80x60, a 40 px overlay and zero
        // offsets give x 240, y 310.
        overlay.x = (offsetX + target.width / 2 + horizontalOffsetPx).toFloat()
        overlay.y = (offsetY + (target.height - sizePx) / 2 + verticalOffsetPx).toFloat()

        anchor.addView(overlay, lp)
        return overlay
    }

}
