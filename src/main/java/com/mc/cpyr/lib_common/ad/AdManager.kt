package com.mc.cpyr.lib_common.ad

import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import ad.status.callback.AdLoader
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/** lib_common's ads: the reward video and the feed ad of a position, through the app's ad loader. */
object AdManager {

    fun showVideoAd(name: String, manager: FragmentManager, awardCall: (AdStatus) -> Unit) {
        AdLoader.loadAd(name, manager, awardCall)
    }

    fun showFeedAd(name: String, container: ViewGroup, lifeOwner: LifecycleOwner, awardCall: (AdStatus) -> Unit) {
        AdLoader.showSplash(name, container, lifeOwner, callback = awardCall)
    }
}
