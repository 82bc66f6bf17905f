package ad.cpu.feed

import android.view.View
import app.base.util.log.core.tree.Logger
import app.cpu.data.AdItem
import app.cpu.data.ListItem
import app.cpu.data.UrlImageAction

/**
 * 列表原生广告数据
 * @param adData 广告数据
 */
class CpuNativeAd(
    name: String,
    private val adData: CpuAdData
) : ListItem(name) {
    private val adItems: List<AdItem> = adData.imageUrls?.map { UrlImageAction(it) } ?: listOf()
    override fun getLabel(): CharSequence = adData.title
    override fun getSubtitle(): String = adData.url ?: ""
    override fun getHeading(): CharSequence = adData.formattedDate
    override fun getCaption(): CharSequence = adData.timestamp
    override fun getFooter(): String = adData.category ?: ""
    override fun getSummary(): String = adData.display ?: ""
    override fun getChildren(): List<AdItem> = adItems
    override fun bind(arg: Any?) {
        (arg as? View)?.let {
            adData.basicCpuData.onImpression(it)
            Logger.tag(oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 39))
                .d(oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 43))
        }
    }
}
