package app.ad.loader

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.download.model.Consumer
import app.ui.host.ImageHost
import app.ui.notify.card.host.builder.ViewBuilder

/** The facade's older entry: each load hands on to [AppInfoHelper], which hands it to the ad provider once the SDK starts. */
class AdLoader private constructor() {

    fun loadAd(slot: String, host: ImageHost, owner: LifecycleOwner, builder: ViewBuilder, callback: Consumer<Any>) {
        AppInfoHelper.instance.loadAdWithSize(slot, host, owner, builder, n = { callback.accept(it) })
    }

    fun loadSplashAd(slot: String, container: ViewGroup, owner: LifecycleOwner, callback: Consumer<Any>) {
        AppInfoHelper.instance.loadAdIntoView(slot, container, owner) { callback.accept(it) }
    }

    fun hasKey(slot: String): Boolean = AppInfoHelper.instance.hasKey(slot)

    companion object {
        private val instanceLazy = lazy { AdLoader() }

        @JvmStatic
        fun getInstance(): AdLoader = instanceLazy.value
    }
}
