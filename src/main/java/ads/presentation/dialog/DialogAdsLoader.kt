package ads.presentation.dialog

import app.ads.sdk.core.AdSdk
import app.common.base.lib.util.log.Logger

/** The dialog ad's loader: [adsController] tells whether a dialog ad can load. */
object DialogAdsLoader {
    val adsController = AdsController()

    class AdsController {
        /** Whether the ad SDK has started, so that ads can load; logs it when not and [log] is set. */
        fun checkAdsReady(log: Boolean): Boolean {
            val ready = AdSdk.instance.initialized.get()
            if (!ready && log) Logger.tag("DialogAdsLoader").warn("ad SDK not started")
            return ready
        }
    }
}
