/*
 * Handles an ad slot update for one tag: it logs the slot with the splash view model's log tag,
 * sends a tracking event chosen by the slot's status, then passes the status on to a wrapped
 * consumer. Statuses 3, 4 and 6 send the view model's ad params. Status 7 sends params built from
 * the slot label. Any other status sends no event but is still forwarded.
 */
package ad.reward.internal.handlers

import app.ad.card.AdSlot
import app.cache.debug.EventDispatcher
import app.download.model.Consumer
import app.launch.tasks.PrefKeys
import app.lottie.strings.XorStrings
import app.text.helper.TextBuildHelper
import core.text.StringDecoder

internal class BaseTab<T>(
    private val item: AdSplashViewModel,
    private val tag: String,
    private val consumer: Consumer<Any?>
) : Consumer<Any> {

    override fun accept(value: Any?) {
        // The cast fails with an exception when the value is null or is not an AdSlot, so the
        // event and the forwarding are both skipped.
        val slot = value as AdSlot<*>
        val logger = PrefKeys.prefsThird()
        val category = AdSplashViewModel.logTag
        val prefix = ByteArray(1)
        XorStrings.xorDecode(prefix, 173)
        logger.log("$category ${String(prefix, Charsets.UTF_8)}$tag${StringDecoder.decode(
            byteArrayOf(),
            230
        )}$slot")
        // Events are picked by enum ordinal rather than by constant, so reordering the status enum
        // changes which event fires.
        when (slot.status.ordinal) {
            3 -> {
                val name = ByteArray(1)
                EventDispatcher.dispatchEvent(
                    TextBuildHelper.decodeString(
                        name, 24, name, Charsets.UTF_8
                    ), item.getAdParams()
                )
            }
            4 -> {
                val name = ByteArray(1)
                EventDispatcher.dispatchEvent(
                    TextBuildHelper.decodeString(
                        name, 49, name, Charsets.UTF_8
                    ), item.getAdParams()
                )
            }
            6 -> {
                val name = ByteArray(1)
                EventDispatcher.dispatchEvent(
                    TextBuildHelper.decodeString(
                        name, 23, name, Charsets.UTF_8
                    ), item.getAdParams()
                )
            }
            // This is the only branch whose params depend on the slot itself, through its label,
            // rather than on the view model alone.
            7 -> {
                val name = ByteArray(1)
                EventDispatcher.dispatchEvent(
                    TextBuildHelper.decodeString(
                        name, 56, name, Charsets.UTF_8
                    ), item.buildParams(slot.label)
                )
            }
        }
        // Forwarding runs after the event for every status, including ones with no matching
        // branch.
        consumer.accept(slot.status)
    }
}
