package app.ad.lifecycle

import androidx.lifecycle.MutableLiveData

/** A progress (percent) shown by the ad pages; [updateState] carries the latest battery level of the lock screen's watch. */
class AdsConfig(val progress: Int) {
    companion object {
        @JvmField
        val updateState = MutableLiveData<AdsConfig>()
    }
}
