package com.tz.gg.zz.utils

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable

/**
 * Shows a looping finger animation (Lottie: [animation] file, [imageFolder] of its images) over a target
 * view, so that the user taps it; [removeFinger] takes it away again.
 */
class FingerHelper(
    private val animation: String,
    private val imageFolder: String,
    private val loop: Boolean,
    private val fragment: Fragment
) {

    /** Adds the finger to [container], centred on [target], [size] dp wide; returns the finger view. */
    fun showFinger(container: ViewGroup, target: View, size: Float): View {
        val density = fragment.resources.displayMetrics.density
        val px = (size * density).toInt()
        val finger = LottieAnimationView(fragment.requireContext())
        finger.imageAssetsFolder = imageFolder
        finger.setAnimation(animation)
        finger.repeatCount = if (loop) LottieDrawable.INFINITE else 0
        val containerPos = IntArray(2)
        val targetPos = IntArray(2)
        container.getLocationInWindow(containerPos)
        target.getLocationInWindow(targetPos)
        finger.translationX = (targetPos[0] - containerPos[0] + target.width / 2).toFloat()
        finger.translationY = (targetPos[1] - containerPos[1] + target.height / 2).toFloat()
        container.addView(finger, ViewGroup.LayoutParams(px, px))
        finger.playAnimation()
        return finger
    }

    fun removeFinger(finger: View?) {
        val view = finger ?: return
        if (view is LottieAnimationView) view.cancelAnimation()
        (view.parent as? ViewGroup)?.removeView(view)
    }
}
