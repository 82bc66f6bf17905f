package app.ad.base

import app.download.model.Consumer
import com.vellafen.apiimpl.ad.entity.AdStatus

/** Hands one status with its message to the adapter's [BaseAdAdapter.onStatus] when accepted. */
class StatusConsumer(
    private val status: AdStatus,
    private val adapter: BaseAdAdapter,
    private val msg: String
) : Consumer<Boolean> {
    override fun accept(t: Boolean) {
        adapter.onStatus(status, msg)
    }
}
