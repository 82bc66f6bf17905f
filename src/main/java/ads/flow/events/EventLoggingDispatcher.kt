/*
 * Logs each ad slot update under a built label and passes its status to the fragment's status
 * callback. It then closes the activity when the status ordinal is 4, 6 or 7.
 */
package ads.flow.events

import app.launch.tasks.PrefKeys
import app.ad.card.AdSlot
import app.download.model.Consumer
import support.strings.ByteStringDecoder

class EventLoggingDispatcher<T>(val statusCallback: UnlockRedPackFragment) : Consumer<AdSlot<*>> {

    override fun accept(config: AdSlot<*>) {
        val settings = PrefKeys.prefsThird()
        val builder = StringBuilder()
            .append(ByteStringDecoder.decode(byteArrayOf(), 218))
        // Chained XOR decoding of the inline byte string, from the end towards the start
        val bs = ByteArray(7)
        var i1 = 6
        while (i1 >= 1) {
            val b = bs[i1]
            val i = i1 - 1
            bs[i1] = (b.toInt() xor bs[i].toInt()).toByte()
            i1 = i
        }
        // The first byte has no left neighbour, so the loop stops at index 1 and this byte is
        // combined with a fixed constant instead.
        bs[0] = (0xA7 xor bs[0].toInt()).toByte()
        settings.log(builder.append(String(bs, Charsets.UTF_8)).append(':').append(config).toString())

        statusCallback.statusCallback .accept(config.status)
        // Any other ordinal, such as 3, leaves the activity open.
        when (config.status.ordinal) {
            6, 7 -> {
                UnlockRedPackFragment.closeActivity(statusCallback)
            }
            4 -> {
                UnlockRedPackFragment.closeActivity(statusCallback)
            }

            else -> {}
        }
    }
}
