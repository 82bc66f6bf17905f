package app.ads.nativead.holder

import app.download.model.Consumer
import app.ads.core.sdk.loader.entity.AdLoadResult
import app.ads.core.sdk.loader.entity.slot.AdSlot
import com.vellafen.api.biz.ad.entity.ad.AdSource

/**
 * 广告绑定转化器 服务广告状态同步
 */
internal class AdBindConsumer<T>(private val adapter: NativeAdAdapter) : Consumer<T> {
    override fun accept(t: T) {
        val result = t as AdLoadResult
        val source: AdSource = (result.ad as AdSlot).source
        adapter.statusConsumer.accept(result.status)
    }
}
