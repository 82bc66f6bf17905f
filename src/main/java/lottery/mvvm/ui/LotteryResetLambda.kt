/*
 * Ignores the Int and calls flyCoins, then playSpinEffect, on the fragment.
 */
package lottery.mvvm.ui

import com.mc.cpyr.module_lottery.mvvm.LotteryFragment

class LotteryResetLambda(val owner: LotteryFragment) : (Int) -> Unit {
    override fun invoke(it: Int) {
        owner.flyCoins()
        owner.playSpinEffect()
    }
}
