package app.ads.dialog

import ad.group.entry.AdSlot
import app.download.model.Consumer
import app.ads.nativead.layout.FullNativeAdView

/**
 * Prepares the ad slot: sets its config and, when both are present,
 * passes the username and password from the dialog's args.
 */
class CredentialsConsumer<T>(private val dialog: AdDialogFragment) : Consumer<T> {
    override fun accept(slot: T) {
        val adSlot = slot as AdSlot
        adSlot.config = FullNativeAdView()
        val u = dialog.args.extraTitle
        val p = dialog.args.extraText
        if (!u.isNullOrEmpty() && !p.isNullOrEmpty()) {
            adSlot.putExtra(u, p)
        }
    }
}
