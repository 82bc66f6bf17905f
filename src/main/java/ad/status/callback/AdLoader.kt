/*
 * Shows ads and reports their outcome to the caller as AdStatus values. showSplash passes loading
 * to the shared ad manager inside a given view group. loadAd either shows an ad dialog on a
 * fragment manager or, when the privacy state is on, skips the ad, and routes results through an
 * AdCallback.
 */
package ad.status.callback

import android.view.ViewGroup
import app.cache.debug.EventDispatcher
import app.cache.debug.AppProxy
import app.ad.card.AdSlot
import app.ad.loader.AdLoader as AdManager
import app.ui.notify.card.host.group.GroupHostFactory
import app.ad.loader.RuleSet
import app.ui.notify.card.host.builder.ViewBuilder
import app.ads.dialog.AdDialogFragment.Args as AdDialogArgs
import app.ads.dialog.AdDialogFragment.Companion as AdDialogFactory
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import androidx.lifecycle.LifecycleOwner as TaskDataResponse
import androidx.fragment.app.FragmentManager as DialogHost
import shared.text.ByteStringDecoder
import adui.card.builder.DefaultViewBuilder

object AdLoader {

    @JvmField
    var loadCount = 0

    fun showSplash(
        placementId: String,
        target: ViewGroup,
        taskData: TaskDataResponse,
        adViewBuilder: ViewBuilder = DefaultViewBuilder(),
        callback: (AdStatus) -> Unit
    ) {
        // The manager's callback value is cast to AdSlot and its status is forwarded, so a value
        // of any other type would throw ClassCastException.
        AdManager.getInstance().loadAd(
            placementId, GroupHostFactory.wrap(target), taskData, adViewBuilder,
            callback = { status -> callback((status as AdSlot<*>).status) }
        )
    }

    fun loadAd(
        placementId: String, host: DialogHost,
        callback: (AdStatus) -> Unit
    ) {
        AdCallback(callback).also { adListener ->
            val privada = AppProxy.getPrivadaState()
            if (privada) EventDispatcher.trackScreen(
                ByteStringDecoder.decode(
                    byteArrayOf(), 171
                )
            )
            val adKey = RuleSet.getInstance().resolve(placementId)
            adKey?.type
            // In this branch no ad is shown, and the caller receives REWARD and then CLOSE, in
            // that order.
            if (privada) {
                adListener.onReward()
                adListener.onClose()
            } else {
                // The dialog gets the listener wrapped in this package's EventDispatcher, not the
                // app.cache.debug one used above.
                val dialog = AdDialogFactory.createDialog(
                    AdDialogArgs(
                        placementId,
                        true,
                        false,
                        true
                    ),
                    ad.status.callback.EventDispatcher(adListener)
                )
                val builder = StringBuilder()
                // decodes the dialog tag prefix in place
                val tagBytes = ByteArray(16)
                var index = 15
                // The loop runs from the last byte down, so each byte is combined with its
                // neighbour before that neighbour changes; running upward would mix in bytes that
                // had already been changed.
                while (index >= 1) {
                    tagBytes[index] = (tagBytes[index].toInt() xor tagBytes[index - 1].toInt()).toByte()
                    index--
                }
                tagBytes[0] = (130 xor tagBytes[0].toInt()).toByte()
                // A random number from 1 to 100 is added to the tag, so repeated shows usually,
                // but not always, get different tags.
                dialog.show(host, builder.append(
                    String(tagBytes, Charsets.UTF_8)
                ).append((1..100).random()).toString())
            }
        }
    }
}
