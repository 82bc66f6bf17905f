/*
 * Hides the content image once a fly animation finishes and, when the fragment's checked flag is
 * set, triggers the next scratch by clicking the scratch button in code.
 */
package app.mirorio.fragment.lambda

import android.animation.Animator
import android.view.View
import app.lottery.animation.effect.FlyAnimationHelper
import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment

class MirorioAnimationListener(val fragment: MirorioFragment) : FlyAnimationHelper.AnimationCallback {
    override fun onAnimationEnd(animator: Animator?) {
        (fragment.binding.content.image).run {
            visibility = View.INVISIBLE
        }
        if (fragment.checked) {
            // performClick runs the button's own click listener, so this path shares the manual
            // tap's logic.
            fragment.binding.content.scratchButton.performClick()
        }
    }

    /**
     * Start and scroll updates need no handling here.
     */
    override fun onAnimationStart(animator: Animator?) {
    }

    override fun update(scrollX: Float) {
    }
}
