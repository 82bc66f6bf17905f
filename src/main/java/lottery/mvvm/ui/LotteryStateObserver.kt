/*
 * Counts lottery rounds from animation state changes. When a round ends, it either shows the
 * reward from the fragment's lastResult or, on every fifth round, loads an ad first and leaves the
 * reward to AdStatusHandlerLambda.
 */
package lottery.mvvm.ui

import androidx.codec.TextDecoder
import androidx.lifecycle.Observer
import ad.status.callback.AdLoader
import animation.animators.AnimationState
import app.protect.text.codec.impl.StringDecoder
import com.mc.cpyr.module_lottery.mvvm.LotteryFragment

class LotteryStateObserver(val owner: LotteryFragment) : Observer<AnimationState> {
    override fun onChanged(it: AnimationState) {
        if (it.isStarted()) {
            owner.logger.d(StringDecoder.decode(byteArrayOf(), 164))
            // The counter only rises on start, so a start without a matching end still counts
            // toward the ad.
            owner.counter++
        } else if (it.isEnded()) {
            owner.logger.d(TextDecoder.decode(byteArrayOf(), 176))
            val fragment = owner
            // every fifth finished round goes through an interstitial ad first
            if (fragment.counter == 5) {
                // Reset before loading, so the next ad comes five starts later whatever the load
                // outcome.
                fragment.counter = 0
                // Passes this observer so the handler reaches the fragment through owner.owner.
                val handler = AdStatusHandlerLambda(this)
                AdLoader.loadAd(
                    TextDecoder.decode(byteArrayOf(), 79),
                    fragment.childFragmentManager,
                    AdStatusCallbackLambda(handler),
                )
            } else {
                fragment.lastResult?.let { r ->
                    fragment.showReward(r.weight, r.value.random().toFloat())
                }
            }
        }
    }
}
