package app.mirorio.fragment.lambda

import android.view.View
import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment
import lib.utils.ext.convert.ConvertUtils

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
        view.removeOnLayoutChangeListener(this)
        val centerX = fragment.binding.root.ibSoundPlayer.width / 2 -
                ConvertUtils.dp2px(fragment.requireActivity(), 40)
        val offsetY = ConvertUtils.dp2px(fragment.requireActivity(), 10)

        fragment.scratchResult.value.start(
            fragment.binding.root.consMirorioAnimation,
            fragment.binding.root.ibSoundPlayer,
            centerX,
            offsetY,
        )
    }
}
