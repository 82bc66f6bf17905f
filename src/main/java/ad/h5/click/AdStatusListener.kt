/*
 * Reacts to an AdStatus by its ordinal. Ordinal 3 tracks a screen, and ordinals 6 and 7 run the
 * supplied action. Any other value is ignored, and so is null, because a null status gives a null
 * ordinal.
 */
package ad.h5.click

import app.cache.debug.EventDispatcher
import app.download.model.Consumer
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class AdStatusListener(
    val action: () -> Unit
) : Consumer<AdStatus> {
    override fun accept(t: AdStatus?) {
        when (t?.ordinal) {
            3 -> {
                EventDispatcher.trackScreen("#Qky6gv004mhclM4M5b)4FyK}rAV1zK0s")
            }
            6, 7 -> {
                action()
            }
            else -> {}
        }
    }
}
