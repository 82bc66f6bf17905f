/*
 * Receives state updates for a popup ad slot and logs each one under the view model's tag. Status
 * ordinals 3 and 4 each report an event through EventDispatcher with the view model's ad params.
 * Ordinal 4 also stops a close-capable host activity from being closed.
 */
package ad.reward.internal.handlers

import androidx.fragment.app.FragmentActivity
import app.ad.card.AdSlot
import app.cache.debug.EventDispatcher
import app.common.util.codec.BytesDecoder
import app.download.model.Consumer
import app.launch.tasks.PrefKeys
import app.text.helper.TextBuildHelper
import app.ui.base.CloseCapable

/**
 * 弹出广告的状态回调
 */
internal class ActivityDialogCallback<T>(
    private val adRuntime: AdSplashViewModel,
    private val activity: FragmentActivity,
) : Consumer<T> {

    override fun accept(slot: T?) {
        // The cast throws for null or non-AdSlot input, so callers must always pass an AdSlot.
        slot as AdSlot<*>
        val logger = PrefKeys.prefsThird()
        val bytes = byteArrayOf()
        BytesDecoder.decode(bytes, 166)
        val charset = Charsets.UTF_8
        logger.log("${AdSplashViewModel.logTag} ${String(bytes, charset)}$slot")
        // 按状态序号上报对应事件
        when (slot.status.ordinal) {
            3 -> {
                val eventBytes = ByteArray(1)
                EventDispatcher.dispatchEvent(
                    TextBuildHelper.decode(eventBytes, 77, eventBytes, charset),
                    adRuntime.getAdParams()
                )
            }

            4 -> {
                val eventBytes = ByteArray(1)
                EventDispatcher.dispatchEvent(
                    TextBuildHelper.decode(eventBytes, 150, eventBytes, charset),
                    adRuntime.getAdParams()
                )
                // Only activities that implement CloseCapable are locked; any other activity just
                // gets the event.
                if (activity is CloseCapable) {
                    activity.isCloseable = false
                }
            }
        }
    }
}
