/*
 * Watches ad slot updates for one tag and logs each one. When a slot reaches status ordinal 2, it
 * publishes a ready Outcome to the owner's readyLiveData.
 */
package ad.reward.internal.handlers

import app.ad.card.AdSlot
import app.ad.loader.AdLoader
import app.download.model.Consumer
import app.download.model.Outcome
import app.launch.tasks.PrefKeys
import app.text.codec.ByteDecoder

internal class StatusUpdateConsumer<T>(
    private val owner: AdSplashViewModel,
    private val tag: String
) : Consumer<Any> {

    override fun accept(value: Any?) {
        val adSlot = value as AdSlot<*>
        val prefs = PrefKeys.prefsThird()
        val category = AdSplashViewModel.logTag
        val bytes = ByteArray(26)
        for (i in 25 downTo 1) bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        bytes[0] = (176 xor bytes[0].toInt()).toByte()
        prefs.log("$category ${String(bytes, Charsets.UTF_8)}$adSlot")
        // Every other status is only logged, so the ready value changes only on this transition.
        if (adSlot.status.ordinal == 2) {
            // The third Outcome field is true only when the shared AdLoader reports that the tag
            // is present, so a ready status for an unknown tag still publishes, with false.
            owner.readyLiveData.value = Outcome(
                0,
                ByteDecoder.decode(byteArrayOf(), 253),
                if (AdLoader.getInstance().hasKey(tag)) true else false
            )
        }
    }
}
