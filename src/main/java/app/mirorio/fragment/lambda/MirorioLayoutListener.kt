/*
 * A one-shot layout listener that, after the view's first layout, places a Lottie view from the
 * fragment's scratchResult over the scratch button, with offsets computed from the measured button
 * width.
 */
package app.mirorio.fragment.lambda

import android.view.View
import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment
import app.support.util.DisplayUtils

class MirorioLayoutListener(val fragment: MirorioFragment) :
    View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        // Removed first so later layout passes do not run the placement again.
        view.removeOnLayoutChangeListener(this)
        // Half the button width minus 40 dp converted to pixels; the width is only meaningful here
        // because layout has already run.
        val centerX = fragment.binding.content.scratchButton.width / 2 -
                DisplayUtils.dp2px(fragment.requireActivity(), 40)
        val offsetY = DisplayUtils.dp2px(fragment.requireActivity(), 10)

        fragment.scratchResult.value.addLottieView(
            fragment.binding.container,
            fragment.binding.content.scratchButton,
            centerX,
            offsetY,
        )
    }
}
