/*
 * Turns lifecycle and page callbacks into analytics calls. onCreate, onPause, onPageFailed,
 * onLoadRequested and setMuted(true) each build an event name from a byte array and pass it to
 * EventDispatcher.trackScreen. A shown page opens AnalyticsHelper's log dialog, and a hidden page
 * reports its item to AnalyticsHelper.trackEvent with a label decoded by StringCipher. The class
 * has no fields, so nothing carries over between calls; onResume, onDestroy and onPageLoaded do
 * nothing.
 */
package app.analytics

import android.content.Context
import ad.group.entry.AdSlot
import app.feed.model.DisplayItem
import app.feed.model.LifecycleListener
import app.cache.debug.EventDispatcher
import app.base.BaseActivity
import security.strings.StringCipher

class FallbackProxyController : LifecycleListener {
    override fun onCreate() {
        // Undo the XOR chaining of the encoded bytes
        val event = ByteArray(1).let { bytes ->
            for (i in bytes.size - 1 downTo 1) {
                // The loop runs from the last index down to 1, so each byte is XORed with its
                // predecessor before that predecessor is itself changed. With a one-byte array the
                // range 0 downTo 1 is empty and only the first-byte step below runs.
                val prev = bytes[i - 1]
                bytes[i] = (bytes[i].toInt() xor prev.toInt()).toByte()
            }
            // The first byte has no predecessor, so it is XORed with a fixed constant chosen per
            // callback instead.
            bytes[0] = (bytes[0].toInt() xor 75.toByte().toInt()).toByte()
            bytes.toString(charset = Charsets.UTF_8)
        }
        EventDispatcher.trackScreen(event)
    }

    override fun onResume() {
    }

    override fun onPause() {
        // Undo the XOR chaining of the encoded bytes
        val event = ByteArray(1).let { bytes ->
            for (i in bytes.size - 1 downTo 1) {
                val prev = bytes[i - 1]
                bytes[i] = (bytes[i].toInt() xor prev.toInt()).toByte()
            }
            bytes[0] = (bytes[0].toInt() xor 154.toByte().toInt()).toByte()
            bytes.toString(charset = Charsets.UTF_8)
        }
        EventDispatcher.trackScreen(event)
    }

    override fun onDestroy() {
    }

    override fun onPageShown(context: Context, item: DisplayItem) {
        AnalyticsHelper.showLogDialog(context)
    }

    override fun onPageHidden(context: Context, item: DisplayItem) {
        // The hidden item is reported together with a label that StringCipher decodes using key
        // 13.
        AnalyticsHelper.trackEvent(item, StringCipher.decode(byteArrayOf(), 13))
    }

    override fun onPageLoaded(context: Context, item: AdSlot) {
    }

    override fun onPageFailed(context: Context, item: AdSlot) {
        // Undo the XOR chaining of the encoded bytes
        val event = ByteArray(1).let { bytes ->
            for (i in bytes.size - 1 downTo 1) {
                val prev = bytes[i - 1]
                bytes[i] = (bytes[i].toInt() xor prev.toInt()).toByte()
            }
            bytes[0] = (bytes[0].toInt() xor 109.toByte().toInt()).toByte()
            bytes.toString(charset = Charsets.UTF_8)
        }
        EventDispatcher.trackScreen(event)
    }

    override fun onLoadRequested(context: Context, item: AdSlot) {
        // Undo the XOR chaining of the encoded bytes
        val event = ByteArray(1).let { bytes ->
            for (i in bytes.size - 1 downTo 1) {
                val prev = bytes[i - 1]
                bytes[i] = (bytes[i].toInt() xor prev.toInt()).toByte()
            }
            bytes[0] = (bytes[0].toInt() xor 198.toByte().toInt()).toByte()
            bytes.toString(charset = Charsets.UTF_8)
        }
        EventDispatcher.trackScreen(event)
        // The smart cast limits setLoading to BaseActivity contexts; any other context still gets
        // the event but keeps its loading state.
        if (context is BaseActivity) {
            context.setLoading(false)
        }
    }

    override fun setMuted(muted: Boolean) {
        // An event is sent only when muting; unmuting sends nothing.
        if (muted) {
            // Undo the XOR chaining of the encoded bytes
            val event = ByteArray(1).let { bytes ->
                for (i in bytes.size - 1 downTo 1) {
                    val prev = bytes[i - 1]
                    bytes[i] = (bytes[i].toInt() xor prev.toInt()).toByte()
                }
                bytes[0] = (bytes[0].toInt() xor 222.toByte().toInt()).toByte()
                bytes.toString(charset = Charsets.UTF_8)
            }
            EventDispatcher.trackScreen(event)
        }
    }
}
