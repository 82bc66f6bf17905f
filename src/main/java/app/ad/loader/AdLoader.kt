package app.ad.loader

import androidx.lifecycle.LifecycleOwner
import app.download.model.Consumer
import app.ui.host.ImageHost
import app.ui.notify.card.host.builder.ViewBuilder

/** Loads the ad of a slot into a host, built by a view builder; the ad SDKs here have no ads, so none is shown. */
class AdLoader private constructor() {

    fun loadAd(slot: String, host: ImageHost, owner: LifecycleOwner, builder: ViewBuilder, callback: Consumer<Any>) {
        // no ad SDK answers with an ad here: nothing to build into the host
    }

    companion object {
        private val instanceLazy = lazy { AdLoader() }

        @JvmStatic
        fun getInstance(): AdLoader = instanceLazy.value
    }
}
