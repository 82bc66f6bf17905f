/*
 * Prepares an ad request before loading by giving it a new SimpleNativeAdRenderer config and
 * tagging it with the view model's source and flow key.
 */
package ad.reward.internal.handlers

import ad.group.entry.AdSlot as AdRequest
import app.ads.nativead.layout.SimpleNativeAdRenderer
import app.download.model.Consumer

/**
 * 配置广告位
 */
internal class AdConfigApplier<T>(
    private val sessionProvider: AdSplashViewModel,
) : Consumer<T> {
    override fun accept(adSlot: T?) {
        adSlot as AdRequest
        adSlot.config = SimpleNativeAdRenderer()
        adSlot.putExtra(sessionProvider.adInfo.from, sessionProvider.adInfo.flowKey)
    }
}
