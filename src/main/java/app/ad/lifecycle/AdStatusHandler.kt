/*
 * Receives fullscreen ad status updates and records a screen-tracking event when an ad shows
 * successfully or closes.
 */
package app.ad.lifecycle

import app.cache.debug.EventDispatcher
import app.diagnostics.MessageLogger
import app.download.model.Consumer
import app.strings.StringDecoder
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/**
 *全屏广告展示生命周期统计
 */
class AdStatusHandler<T> : Consumer<T> {
    override fun accept(value: T) {
        // A null status reaches the else branch and is only logged.
        val status = value as AdStatus?
        MessageLogger.logInfo(StringDecoder.decode(byteArrayOf(), 134), StringDecoder.decode(byteArrayOf(), 91) + status)
        // Only SHOW_SUCCESS and CLOSE are tracked; any other status is ignored.
        when (status) {
            AdStatus.SHOW_SUCCESS -> {
                EventDispatcher.trackScreen(StringDecoder.decode(byteArrayOf(), 37))
            }
            AdStatus.CLOSE -> {
                EventDispatcher.trackScreen(StringDecoder.decode(byteArrayOf(), 6))
            }
            else -> {}
        }
    }

    companion object {
        /**
         * JvmField exposes the shared instance as a static field to Java callers; AdLoader passes
         * it to each ad dialog.
         */
        @JvmField
        val instance: AdStatusHandler<AdStatus> = AdStatusHandler()
    }
}
