/*
 * Maps each observed state value to a coin flight animation that ends at the toolbar wallet view.
 * The views are read from the fragment binding when the change arrives.
 */
package phrase.ui.count

import androidx.lifecycle.Observer
import app.lottery.animation.effect.LotteryAnimator
import com.mc.cpyr.module_phrase.ui.PhraseFragment

/**
 * 根据状态播放金币飞向钱包的动画：1 从 flightView 起飞，2 从 goldView 起飞。
 */
class PhraseStateObserver<T>(
    private val fragment: PhraseFragment
) : Observer<T> {

    override fun onChanged(value: T) {
        // A null value passes this nullable cast and, like any value other than 1 or 2, does
        // nothing. A non-Int value makes the cast throw.
        val count = value as Int?
        when (count) {
            1 -> {
                // For state 1 the start view comes from findAnswerIcon, looked up at the moment of
                // the change.
                val view = fragment.findAnswerIcon()
                val binding = fragment.binding
                LotteryAnimator.animateGoldFlight(binding.container, view, binding.toolbar.walletView, 5, null)
            }
            2 -> {
                val binding = fragment.binding
                LotteryAnimator.animateGoldFlight(binding.container, binding.goldView, binding.toolbar.walletView, 5, null)
            }
            else -> {}
        }
    }
}
