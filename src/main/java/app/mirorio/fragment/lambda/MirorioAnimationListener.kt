package app.mirorio.fragment.lambda

import android.animation.Animator
import android.view.View
import app.lottery.animation.effect.FlyAnimationHelper
import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment

class MirorioAnimationListener(val fragment: MirorioFragment) : FlyAnimationHelper.AnimationListener {
    override fun onAnimationEnd(animator: Animator?) {
        (fragment.binding.root.ivImage).run {
            visibility = View.INVISIBLE
        }
        if (fragment.soundEnabled) {
            fragment.binding.root.ibSoundPlayer.performClick()
        }
    }

    override fun onAnimationStart(animator: Animator?) {
    }

    override fun update(scrollX: Float) {
    }
}
