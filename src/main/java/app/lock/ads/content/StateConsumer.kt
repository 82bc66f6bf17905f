/*
 * Receives ad slot updates from AdLoader.loadAd in PopupSettingsFragment and reacts by the slot
 * status ordinal. Status 4 hides progress on the host activity if it implements ProgressHost;
 * status 3 records an event; others are ignored. Reordering the status enum changes which branch
 * runs.
 */
package app.lock.ads.content

import app.ad.card.AdSlot
import app.base.host.ProgressHost
import app.cache.debug.EventDispatcher
import app.download.model.Consumer

/**
 * Ad state consumer that handles loading state changes.
 */
class StateConsumer<T>(
        @JvmField val fragment: PopupSettingsFragment
) : Consumer<Any> {

    override fun accept(item: Any) {
        // Throws ClassCastException if item is not an AdSlot.
        when ((item as AdSlot<*>).status.ordinal) {
            4 -> {
                val ctx = fragment.activity
                if (ctx is ProgressHost) {
                    ctx.setProgressVisible(false)
                }
            }
            3 -> {
                // Decodes the obfuscated message in place
                val bytes = ByteArray(19)
                var index = 18
                while (index >= 1) {
                    bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                    index--
                }
                bytes[0] = (86 xor bytes[0].toInt()).toByte()
                EventDispatcher.trackScreen(String(bytes, Charsets.UTF_8))
            }
            else -> {}
        }
    }
}
