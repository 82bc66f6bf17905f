package app.ad.loader

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.ad.card.AdSlot
import app.download.model.Consumer
import app.ui.host.ImageHost
import app.ui.notify.card.host.builder.ViewBuilder
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/** Loads the ad of a slot into a host, built by a view builder; the ad SDKs here have no ads, so none is shown. */
class AdLoader private constructor() {

    fun loadAd(slot: String, host: ImageHost, owner: LifecycleOwner, builder: ViewBuilder, callback: Consumer<Any>) {
        // no ad SDK answers with an ad here: nothing to build into the host
    }

    /** Loads the splash ad of a slot into a container; no ad SDK answers with an ad here: the load fails and ends. */
    fun loadSplashAd(slot: String, container: ViewGroup, owner: LifecycleOwner, callback: Consumer<Any>) {
        callback.accept(AdSlot(slot, AdStatus.LOAD_FAILED, ""))
        callback.accept(AdSlot(slot, AdStatus.LOAD_END, ""))
    }

    /** Whether an ad of the slot is loaded and ready to show; the ad SDKs here have none. */
    fun hasKey(slot: String): Boolean = false

    companion object {
        private val instanceLazy = lazy { AdLoader() }

        @JvmStatic
        fun getInstance(): AdLoader = instanceLazy.value
    }
}
