/*
 * Builds one line of text from a timestamp: the constructor prefix, then the threshold as a number
 * (or fixed text when it is -1), then a state word chosen by whether the timestamp is within that
 * many seconds of now.
 */
package app.props.console

import app.text.codec.TextDecoder
import app.text.helper.TextBuildHelper
import o0Ooo000.o0oo0oo.o0oo0oo.ooO0O0OO.oo00000o
import support.strings.StringDecoder
import kotlin.math.abs

internal class AgeLabelFunction(private val mediaInfo: Long, private val prefix: String) :
    oo00000o<Any?, Any?> {
    override fun apply(timestamp: Any?): Any? {
        val ts = timestamp as Long?
        val threshold = mediaInfo
        // The && short-circuits, so a threshold of zero or less gives false without reading ts;
        // otherwise a null timestamp throws at the !!. Example: threshold 60 with a timestamp 30 s
        // old gives 30 < 60, so true.
        val isStale = threshold > 0 && abs(System.currentTimeMillis() - ts!!) / 1000 < threshold
        val state = if (isStale) {
            TextDecoder.decode(byteArrayOf(), 5)
        } else {
            StringDecoder.decode(byteArrayOf(), 200)
        }
        val label = if (threshold != -1L) {
            threshold.toString()
        } else {
            StringDecoder.decode(byteArrayOf(), 205)
        }
        val builder = StringBuilder()
        builder.append(prefix)
        TextBuildHelper.appendDecoded(byteArrayOf(19, 51), 41, builder, label)
        return builder.append(TextDecoder.decode(byteArrayOf(), 192))
            .append(state)
            .toString()
    }
}
