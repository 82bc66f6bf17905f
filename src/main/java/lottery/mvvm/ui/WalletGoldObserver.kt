/*
 * Updates the wallet gold display from sticky animation states only, parsing the label as a
 * number.
 */
package lottery.mvvm.ui

import androidx.lifecycle.Observer
import animation.animators.AnimationState
import com.mc.cpyr.module_lottery.mvvm.LotteryFragment

class WalletGoldObserver(val owner: LotteryFragment) : Observer<AnimationState> {
    override fun onChanged(t: AnimationState) {
        if (t.isSticky()) {
            // A null or non-numeric label shows 0.
            owner.binding.goldView.setUserGold(t.label?.toFloatOrNull() ?: 0f)
        }
    }
}
