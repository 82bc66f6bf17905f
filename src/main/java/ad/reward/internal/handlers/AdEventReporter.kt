/*
 * Logs every ad slot update together with the reporter's event name. Status ordinals 3, 4, 6 and 7
 * each report their own event, and the status is then always forwarded to the wrapped callback.
 * Ordinals 3, 4 and 6 send the context's shared ad params, while ordinal 7 builds params from the
 * slot's label. The callback runs after any dispatch and for every status, including ones with no
 * event.
 */
package ad.reward.internal.handlers

import app.ad.card.AdSlot
import app.cache.debug.EventDispatcher
import app.common.util.codec.BytesDecoder
import app.download.model.Consumer
import app.launch.tasks.PrefKeys
import app.text.helper.TextBuildHelper
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import strings.codec.ByteStringDecoder

internal class AdEventReporter<T>(
    private val adContext: AdSplashViewModel,
    private val eventName: String,
    private val callback: Consumer<AdStatus>,
) : Consumer<T> {
    override fun accept(slot: T?) {
        // Null or non-AdSlot input throws here, before anything is logged or forwarded.
        val adSlot = slot as AdSlot<*>

        val logger = PrefKeys.prefsThird()
        val bytes = byteArrayOf()
        BytesDecoder.decode(bytes, 196)
        val charset = Charsets.UTF_8
        logger.log(
            "${AdSplashViewModel.logTag} ${String(bytes, charset)}$eventName" +
                "${ByteStringDecoder.decode(byteArrayOf(), 96)}$adSlot"
        )
        // 按状态序号上报对应事件
        when (adSlot.status.ordinal) {

            3 -> {
                val eventBytes = ByteArray(1)
                EventDispatcher.dispatchEvent(
                    TextBuildHelper.decode(eventBytes, 91, eventBytes, charset),
                    adContext.getAdParams()
                )
            }

            4 -> {
                val eventBytes = ByteArray(1)
                EventDispatcher.dispatchEvent(
                    TextBuildHelper.decode(eventBytes, 166, eventBytes, charset),
                    adContext.getAdParams()
                )
            }

            6 -> {
                val eventBytes = ByteArray(1)
                EventDispatcher.dispatchEvent(
                    TextBuildHelper.decode(eventBytes, 221, eventBytes, charset),
                    adContext.getAdParams()
                )
            }

            // Params come from this slot's label, so they can differ per slot instead of using the
            // shared set.
            7 -> {
                val eventBytes = ByteArray(1)
                EventDispatcher.dispatchEvent(
                    TextBuildHelper.decode(eventBytes, 134, eventBytes, charset),
                    adContext.buildParams(adSlot.label)
                )
            }
        }
        callback.accept(adSlot.status)
    }
}
