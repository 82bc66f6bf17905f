package lottery.mvvm.ui

import android.animation.Animator
import android.view.View
import app.lottery.animation.effect.FlyAnimationHelper
import com.mc.cpyr.module_lottery.mvvm.LotteryFragment

class LotteryAnimationListener(val fragment: LotteryFragment) : FlyAnimationHelper.AnimationListener {
    override fun onAnimationEnd(animator: Animator?) {
        (fragment.binding.ivImage).run {
            visibility = View.INVISIBLE
        }
        if (fragment.isAutoLottery()) {
            fragment.binding.rootView.btnLuckyDraw.performClick()
        }
    }

    override fun onAnimationStart(animator: Animator?) {
    }

    override fun update(scrollX: Float) {
    }
}
