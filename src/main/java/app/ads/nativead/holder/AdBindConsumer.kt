/*
 * Receives ad load results and passes each result's status on to the adapter's status consumer.
 */
package app.ads.nativead.holder

import app.download.model.Consumer
import app.ad.card.AdSlot as AdLoadResult
import ad.group.entry.AdSlot
import com.vellafen.api.biz.ad.entity.ad.AdSource

/**
 * 广告绑定转化器 服务广告状态同步
 */
internal class AdBindConsumer<T>(private val adapter: NativeAdAdapter) : Consumer<T> {
    override fun accept(t: T) {
        // Throws ClassCastException if the accepted value is not a load result.
        val result = t as AdLoadResult<*>
        val source: AdSource = (result.slotId as AdSlot).source
        adapter.statusConsumer.accept(result.status)
    }
}
