/*
 * Each Int it receives is ignored; the fragment flies coins and then plays the spin effect.
 */
package lottery.mvvm.ui

import com.mc.cpyr.module_lottery.mvvm.LotteryFragment

class LotteryRefreshLambda(val fragment: LotteryFragment) : (Int) -> Unit {
    override fun invoke(it: Int) {
        fragment.run {
            flyCoins()
            playSpinEffect()
        }
    }
}
