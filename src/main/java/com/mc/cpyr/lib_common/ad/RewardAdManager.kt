package com.mc.cpyr.lib_common.ad

import androidx.fragment.app.FragmentManager
import com.basic.sdk.ad.RewardAdObservable
import com.basic.sdk.ad.RewardAdRequest

/** Shows the reward video of an ad position and calls [onReward] once it has earned its reward. */
object RewardAdManager {
    fun show(position: String, manager: FragmentManager, onReward: () -> Unit) {
        RewardAdObservable(RewardAdRequest(position, position)).subscribe { onReward() }
    }
}
