/*
 * Reacts to a flag change unless AppProxy reports privacy mode, in which case it only logs and
 * returns. When the flag turns off, it builds an event name from a byte array, dispatches it with
 * a single key-value pair through EventDispatcher, and then asks the SessionReceiver singleton to
 * refresh; a true flag does nothing after the privacy check.
 */
package app.lifecycle4

import app.cache.debug.AppProxy
import app.cache.debug.EventDispatcher
import app.launch.tasks.SessionReceiver
import app.zoom.config.callback.FlagListener
import codec.strings.ByteStringDecoder
import com.dn.vi.app.utils.log.Logger
import com.strings.codec.core.decode.StringDecoder
import kotlin.Pair

class ConsentListener : FlagListener {
    override fun onFlagChanged(enabled: Boolean) {
        if (AppProxy.getInstance().privacy) {
            Logger.log(StringDecoder.decode(byteArrayOf(), 243), StringDecoder.decode(byteArrayOf(), 250))
            return
        }
        if (!enabled) {
            // Each byte is XORed with the one before it, the first one with a fixed key
            val bs = ByteArray(14)
            var index = 13
            while (index >= 1) {
                val previous = index - 1
                bs[index] = (bs[index].toInt() xor bs[previous].toInt()).toByte()
                index = previous
            }
            bs[0] = (bs[0].toInt() xor 253).toByte()
            val decoded = String(bs, Charsets.UTF_8)
            EventDispatcher.dispatchEvent(decoded, mapOf(Pair(ByteStringDecoder.decode(byteArrayOf(), 126), StringDecoder.decode(byteArrayOf(), 127))))
            // The refresh comes after the dispatch, so the event is sent before the session
            // changes.
            SessionReceiver.getInstance().refresh()
        }
    }
}
