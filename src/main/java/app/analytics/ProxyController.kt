/*
 * Listens to the same callbacks as FallbackProxyController but sends fewer events: only
 * onPageFailed and onLoadRequested call trackScreen, each with its own first-byte constant. Shown
 * and hidden pages still go to AnalyticsHelper. onLoadRequested leaves the loading state alone,
 * and setMuted and the four lifecycle methods are empty.
 */
package app.analytics

import android.content.Context
import ad.group.entry.AdSlot
import app.cache.debug.EventDispatcher
import app.feed.model.DisplayItem
import app.feed.model.LifecycleListener
import security.strings.StringCipher

class ProxyController : LifecycleListener {
    override fun onCreate() {
    }

    override fun onResume() {
    }

    override fun onPause() {
    }

    override fun onDestroy() {
    }

    override fun onPageShown(context: Context, item: DisplayItem) {
        AnalyticsHelper.showLogDialog(context)
    }

    override fun onPageHidden(context: Context, item: DisplayItem) {
        // The label passed with the hidden item is decoded with key 105.
        AnalyticsHelper.trackEvent(item, StringCipher.decode(byteArrayOf(), 105))
    }

    override fun onPageLoaded(context: Context, item: AdSlot) {
    }

    override fun onPageFailed(context: Context, item: AdSlot) {
        // Undo the XOR chaining of the encoded bytes
        val event = ByteArray(1).let { bytes ->
            for (i in bytes.size - 1 downTo 1) {
                // Each byte is XORed with the one before it, working backward; a one-byte array
                // skips the loop entirely.
                val prev = bytes[i - 1]
                bytes[i] = (bytes[i].toInt() xor prev.toInt()).toByte()
            }
            bytes[0] = (bytes[0].toInt() xor 11.toByte().toInt()).toByte()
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
            bytes[0] = (bytes[0].toInt() xor 116.toByte().toInt()).toByte()
            bytes.toString(charset = Charsets.UTF_8)
        }
        // The event is sent without any check on the context or the slot.
        EventDispatcher.trackScreen(event)
    }

    override fun setMuted(muted: Boolean) {
    }
}
