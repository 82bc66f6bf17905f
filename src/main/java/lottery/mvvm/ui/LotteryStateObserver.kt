package lottery.mvvm.ui

import androidx.codec.TextDecoder
import androidx.lifecycle.Observer
import app.biz.modules.common.ad.AdLoader
import animation.animators.AnimationState
import app.biz.modules.common.reward.prize.Lotterys
import app.protect.text.codec.impl.StringDecoder

class LotteryStateObserver(val owner: LotteryStateScope) : Observer<AnimationState> {
    override fun onChanged(it: AnimationState) {
        if (it.isStarted()) {
            owner.`this$0`.logger.put(StringDecoder.decode(byteArrayOf(), 164))
            owner.`this$0`.counter++
        } else if (it.isEnded()) {
            owner.`this$0`.logger.put(TextDecoder.decode(byteArrayOf(), 176))
            val fragment = owner.`this$0`
            // every fifth finished round goes through an interstitial ad first
            if (fragment.counter == 5) {
                fragment.counter = 0
                val handler = AdStatusHandlerLambda(this)
                AdLoader.requestInterstitialAd(
                    TextDecoder.decode(byteArrayOf(), 79),
                    fragment.childFragmentManager,
                    AdStatusCallbackLambda(handler),
                )
            } else {
                fragment.lastResult?.let { r ->
                    fragment.selectPrize(
                        r.id,
                        Lotterys.makePrize(
                            Lotterys.levels.bigPrizeLevel(),
                            false,
                            1,
                        )
                    )
                }
            }
        }
    }
}
