/*
 * Adapts a CpuAdData into a ListItem: getters read adData fields, with null turning into empty
 * text, image URLs become UrlImageAction children once at construction, and bind reports an
 * impression to the Baidu data when given a View.
 */
package ad.cpu.feed

import android.view.View
import app.base.util.log.core.tree.Logger
import app.cpu.data.TabViewBinder
import app.cpu.data.ListItem
import app.cpu.data.UrlImageAction

/**
 * 列表原生广告数据
 * @param adData 广告数据
 */
class CpuNativeAd(
    name: String,
    val adData: CpuAdData
) : ListItem(name) {
    /**
     * Built once, so later changes to adData.imageUrls are not reflected; null yields an empty
     * list.
     */
    private val adItems: List<TabViewBinder> = adData.imageUrls?.map { UrlImageAction(it) } ?: listOf()
    override val label: CharSequence get() = adData.title
    override val subtitle: String get() = adData.url ?: ""
    override val heading: CharSequence get() = adData.formattedDate
    override val caption: CharSequence get() = adData.timestamp
    override val footer: String get() = adData.category ?: ""
    override val summary: String get() = adData.display ?: ""
    override val children: List<TabViewBinder> get() = adItems
    override fun bind(arg: Any?) {
        (arg as? View)?.let {
            adData.basicCpuData.onImpression(it)
            Logger.tag(oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 39))
                .d(oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 43))
        }
    }
}
