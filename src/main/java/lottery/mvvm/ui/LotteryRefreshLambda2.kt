/*
 * On invoke, ignores its Int argument and has the fragment fly coins, then play the spin effect.
 */
package lottery.mvvm.ui

import com.mc.cpyr.module_lottery.mvvm.LotteryFragment
import kotlin.jvm.internal.Lambda

class LotteryRefreshLambda2(
    private val fragment: LotteryFragment
) : Lambda<Unit>(1), Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        fragment.flyCoins()
        fragment.playSpinEffect()
    }
}
