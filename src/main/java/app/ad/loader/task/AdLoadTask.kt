package app.ad.loader.task

import app.ad.common.callback.ResultCallback
import app.ad.loader.AdConfig
import ad.group.entry.AdKey
import ad.group.entry.AdSlot
import app.ad.common.config.log.logV
import app.ad.cache.AdCacheManager
import ad.load.manager.AdLoadManager
import ad.config.view.NativeAdLoader
import app.text.codec.strings.impl.StringDecoder
import app.text.helper.TextBuildHelper
import com.vellafen.apiimpl.ad.entity.AdStatus
import guard.text.TextCipher

/**
 * Ad load task implementation.
 * Represents a single ad load request and its lifecycle management.
 *
 * Core responsibilities:
 *  - Manages a single ad load operation.
 *  - Tracks loading status and results through callback.
 *  - Handles ad cache integration and validation.
 *  - Manages timeout and error handling.
 */
class AdLoadTask(
    override val config: AdSlot,
    override val placement: AdKey,
    val callback: ResultCallback<AdStatus, String>
) : AbstractAdTask(config, placement) {

    override val logTag = TextBuildHelper.appendWithSuffix(
        StringBuilder().append(TextCipher.decrypt(byteArrayOf(), 113)), placement.name, ']'
    )

    override val priority: Int
        get() = config.loadCount

    override val weight: Int
        get() = config.sortOrder

    /**
     * Releases task-related resources and cancels timeout timers.
     */
    override fun release() {
        super.release()
        cancelTimer()
        val manager = AdLoadManager.instance
        manager.pendingQueue.queue.remove(this)
        val placementGroup = manager.loadersByType[placement.value]
        if (placementGroup != null) {
            placementGroup.pendingAds.queue.remove(this)
        }
    }

    /**
     * Starts the ad load process.
     */
    override fun startLoad() {
        // Start timeout timer
        startTimer(config.timeout)
        val manager = AdLoadManager.instance
        notifyStatus(AdStatus.LOAD_START)
        // Queue this task and trigger the load cycle
        manager.pendingQueue.queue.add(this)
        manager.drainQueue()
    }

    override fun attachSlot(slot: NativeAdLoader?) {
        super.attachSlot(slot)
        slot?.adParam?.setLockStatus(1)
    }

    /**
     * Handles ad loading status callbacks.
     *
     * @param type Ad load status ([AdStatus]).
     * @param msg Optional message providing details.
     */
    override fun onStatus(type: AdStatus, msg: String) {
        AdConfig.logV(
            logTag,
            TextBuildHelper.appendDecodedWith(
                byteArrayOf(), 93,
                StringBuilder().append(StringDecoder.decode(byteArrayOf(), 93)).append(type),
                msg
            )
        )
        if (type == AdStatus.LOAD_SUCCESS || type == AdStatus.LOAD_FAILED) {
            var errorMsg = ""
            var hasValidSlot = true
            
            if (slot == null) {
                // Slot is missing, attempt to retrieve from cache
                val cachedSlot = AdCacheManager.instance.pickBestCached(placement)
                if (cachedSlot != null) {
                    // Found cached ad, attach it
                    attachSlot(cachedSlot)
                } else {
                    // No valid ad available
                    hasValidSlot = false
                    if (type == AdStatus.LOAD_FAILED) {
                        // Ad load failed and cache is empty
                        errorMsg = TextBuildHelper.appendDecoded(
                            byteArrayOf(), 99,
                            StringBuilder().append(TextCipher.decrypt(byteArrayOf(), 228)).append(placement.name)
                        )
                    }
                }
            }
            
            AdConfig.logV(
                logTag,
                TextBuildHelper.appendDecodedWith(
                    byteArrayOf(), 239,
                    StringBuilder().append(TextCipher.decrypt(byteArrayOf(), 13)).append(hasValidSlot),
                    errorMsg
                )
            )
            
            // Report success when a slot is available, otherwise report an error
            if (hasValidSlot) {
                callback.onResult(AdStatus.LOAD_SUCCESS, errorMsg)
            } else {
                callback.onResult(AdStatus.ERROR, errorMsg)
            }
        } else {
            // Forward non-terminal status updates directly
            callback.onResult(type, msg)
        }
    }
}
