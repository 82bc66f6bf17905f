/*
 * Creates a Lottie view from the configured asset folder and animation name, starts it, and places
 * it in a parent relative to an anchor view; recycleView detaches it again. Positions come from
 * window coordinates of the parent and the anchor, so the result depends on both having been laid
 * out.
 */
package app.lottery.animation.effect

import android.view.View
import android.view.ViewGroup
import app.text.decode.cipher.impl.StringDecoder
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import core.strings.ByteStringDecoder

class LottieConfig(
    var imageFolder: String = StringDecoder.decode(byteArrayOf(), 145),
    var animationName: String = ByteStringDecoder.decode(byteArrayOf(), 81),
    var loop: Boolean = true,
) {
    fun addLottieView(
        parent: ViewGroup,
        anchorView: View,
        offsetX: Int = 0,
        offsetY: Int = 0,
        sizeDp: Float = 60f,
    ): View {
        val parentLocation = IntArray(2)
        val anchorLocation = IntArray(2)
        parent.getLocationInWindow(parentLocation)
        anchorView.getLocationInWindow(anchorLocation)

        val anchorX = anchorLocation[0] - parentLocation[0]
        val anchorY = anchorLocation[1] - parentLocation[1]
        val lottieView = LottieAnimationView(parent.context).apply {
            setImageAssetsFolder(imageFolder)
            setAnimation(animationName)
            // 确保循环播放
            if (loop) repeatCount = LottieDrawable.INFINITE
            playAnimation()
        }

        // Width and height both come from sizeDp, so the view is square (60 dp by default).
        val sizePixel = dpToPx(sizeDp).toInt()
        val targetSize = dpToPx(sizeDp).toInt()
        val layoutParams = ViewGroup.LayoutParams(sizePixel, targetSize)

        // The left edge sits at the anchor's horizontal centre plus offsetX, and the view is
        // centred vertically on the anchor: anchorY 100, anchor height 80 and size 60 give y 110
        // before offsetY.
        lottieView.x = (anchorX + (anchorView.width / 2) + (offsetX)).toFloat()
        lottieView.y = (anchorY + (anchorView.height - targetSize) / 2 + offsetY).toFloat()
        parent.addView(lottieView, layoutParams)

        return lottieView
    }

    /** Takes a view that [addLottieView] added off its parent again. */
    fun recycleView(view: View?) {
        (view?.parent as? ViewGroup)?.removeView(view)
    }

}
