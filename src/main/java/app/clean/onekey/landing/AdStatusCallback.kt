/*
 * Accepts ad status updates as a Consumer and discards every one of them.
 */
package app.clean.onekey.landing

import app.download.model.Consumer
import com.vellafen.api.biz.ad.entity.ad.AdStatus

internal object AdStatusCallback : Consumer<AdStatus> {
    override fun accept(status: AdStatus) {
        // Status updates are ignored.
    }
}
