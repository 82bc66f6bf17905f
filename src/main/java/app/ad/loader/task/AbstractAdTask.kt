package app.ad.loader.task

import app.ad.loader.AdConfig
import ad.group.entry.AdKey
import ad.group.entry.AdSlot
import app.ad.common.config.log.logV
import ad.config.helper.AdParamHelper as AdSourceHelper
import app.ad.base.RewardVideoAdapter
import ad.config.view.NativeAdLoader
import app.text.codec.strings.impl.StringDecoder
import app.text.helper.TextBuildHelper
import com.vellafen.apiimpl.ad.entity.AdStatus
import guard.text.TextCipher

/**
 * Abstract ad task implementation for managing associated ad slots.
 * Implements [AdTaskHost] and extends [RewardVideoAdapter].
 *
 * @param config Ad configuration defining the placement and provider.
 * @param placement Key of the ad placement this task loads for.
 *
 * Core responsibilities:
 *  - Manages a slot ([NativeAdLoader]) associated with this task.
 *  - Handles timeout mechanism.
 *  - Maintains ad lifecycle and status propagation.
 */
abstract class AbstractAdTask(
    open val config: AdSlot,
    open val placement: AdKey
) : RewardVideoAdapter(placement.name), AdTaskHost {

    /**
     * Associated ad slot instance bound to this task.
     */
    var slot: NativeAdLoader? = null

    override fun getAdPlacement(): AdKey  {
        return placement
    }

    open fun release() {
        cancelTimer()
        slot?.release()
    }

    override fun notifyStatus(type: AdStatus, msg: String) {
        dispatchStatus(type, msg)
    }

    /**
     * Called when an ad task times out.
     * Triggers error status propagation with descriptive message.
     */
    override fun onTimeout() {
        super.onTimeout()
        val msg = StringDecoder.decode(byteArrayOf(), 156)
        AdConfig.logV(
            logTag,
            TextBuildHelper.appendDecoded(
                byteArrayOf(), 147,
                StringBuilder().append(TextCipher.decrypt(byteArrayOf(), 107)).append(getElapsedTime())
            )
        )
        dispatchStatus(
            AdStatus.ERROR,
            msg
        )
    }


    /**
     * Attach an ad slot instance to this task.
     * Also stops the timeout timer, stores the source and eCPM from the slot parameters
     * in the config and passes the config's extra entries to those parameters.
     *
     * @param slot Ad slot instance to attach, or null to clear it.
     */
    override fun attachSlot(slot: NativeAdLoader?) {
        AdConfig.logV(TextCipher.decrypt(byteArrayOf(), 244), TextCipher.decrypt(byteArrayOf(), 43) + slot?.adId)
        this.slot = slot
        slot?.let {
            cancelTimer()
            val adParams = slot.adParam

            adParams?.let {
                val source = AdSourceHelper.resolveAdSource(it)
                config.source = source
                config.slotId = it.getEcpm()

                // Apply extra configuration entries (if provided)
                config.extras?.forEach { (key, value) ->
                    it.setExtraInfo(key, value)
                }
            }

        }
    }

    companion object  {
        init {
            // Decoded once when the class is initialized
            TextCipher.decrypt(byteArrayOf(), 181)
        }
    }
}
