/*
 * Sets the ad loader's landing-page font size from a stored count whenever an item is accepted.
 */
package ad.cpu.feed

import android.view.View
import app.storage6.KvStore
import com.baidu.mobads.sdk.api.CpuLpFontSize
import io.reactivex.rxjava3.functions.Consumer

/** Applies the stored font size level to the lazily created ad loader. */
class FontSizeConsumer<T : Any>(val owner: CpuFeedSource) : Consumer<T> {
    override fun accept(item: T) {
        val view = item as View
        val adLoader = owner.sessionHolder.value
        // Counts 1, 2 and 3 map to LARGE, EXTRA_LARGE and XX_LARGE, any other to EXTRA_LARGE;
        // every branch requires owner.sessionHolder.value to be non-null.
        when (KvStore.getInstance().getCount()) {
            1 -> adLoader!!.fontSize = CpuLpFontSize.LARGE
            2 -> adLoader!!.fontSize = CpuLpFontSize.EXTRA_LARGE
            3 -> adLoader!!.fontSize = CpuLpFontSize.XX_LARGE
            else -> adLoader!!.fontSize = CpuLpFontSize.EXTRA_LARGE
        }
    }
}
