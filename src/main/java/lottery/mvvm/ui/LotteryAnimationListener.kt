/*
 * Hides the gold icon when a fly animation ends and, in auto-lottery mode, clicks ivStart in code;
 * the start and update callbacks do nothing.
 */
package lottery.mvvm.ui

import android.animation.Animator
import android.view.View
import app.lottery.animation.effect.FlyAnimationHelper
import com.mc.cpyr.module_lottery.mvvm.LotteryFragment

class LotteryAnimationListener(val fragment: LotteryFragment) : FlyAnimationHelper.AnimationCallback {
    override fun onAnimationEnd(animator: Animator?) {
        (fragment.binding.ivGold).run {
            visibility = View.INVISIBLE
        }
        if (fragment.isAutoLottery) {
            fragment.binding.content.ivStart.performClick()
        }
    }

    override fun onAnimationStart(animator: Animator?) {
    }

    override fun update(scrollX: Float) {
    }
}
