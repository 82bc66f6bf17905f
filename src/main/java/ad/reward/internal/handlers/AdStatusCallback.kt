/*
 * Handles ad status changes for a page. Ordinal 3 hides the binding's container, and ordinals 6
 * and 7 resume the waiting caller with true. Null and other statuses are ignored.
 */
package ad.reward.internal.handlers

import android.view.View
import app.download.model.Consumer
import app.page.databinding.PageBinding
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * 广告状态回调
 */
internal class AdStatusCallback<T>(
    private val host: AdStatusHost,
    private val continuation: Continuation<Boolean?>,
) : Consumer<T> {

    override fun accept(adStatus: T?) {
        val status = adStatus as AdStatus?
        if (status != null) {
            // 按状态序号处理
            when (status.ordinal) {
                3 -> {
                    val container = (host.owner.binding as PageBinding).container
                    container.visibility = View.GONE
                }
                // A continuation can be resumed only once, so a second 6 or 7 on the same instance
                // throws.
                6, 7 -> continuation.resume(true)
            }
        }
    }
}
