package ad.cpu.feed

import android.view.View
import app.storage6.KvStore
import com.baidu.mobads.sdk.api.CpuLpFontSize
import oO0Oo0Oo.oOooOoOO.oo00oOoo.o0oo0oo

/** Applies the stored font size level to the lazily created ad loader. */
class FontSizeConsumer<T>(val owner: CpuFeedPage.ClickHandler) : o0oo0oo<T> {
    override fun accept(item: T & Any) {
        val view = item as View
        val adLoader = owner.outer.adLoaderLazy.value
        when (KvStore.getInstance().count()) {
            1 -> adLoader!!.fontSize = CpuLpFontSize.LARGE
            2 -> adLoader!!.fontSize = CpuLpFontSize.EXTRA_LARGE
            3 -> adLoader!!.fontSize = CpuLpFontSize.XX_LARGE
            else -> adLoader!!.fontSize = CpuLpFontSize.EXTRA_LARGE
        }
    }
}
