/*
 * Shows an ad dialog over a resumed FragmentActivity, logs warnings when it can't or when the
 * dialog hands a value to EventLogConsumer, and sends feed item events through EventDispatcher.
 * Strings are either rebuilt from byte arrays by a reversed XOR chain or taken from helper calls.
 */
package app.analytics

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import app.ads.dialog.AdDialogFragment
import app.ad.card.AdSlot
import app.cache.debug.EventDispatcher
import app.diagnostics.MessageLogger
import app.download.model.Consumer
import app.feed.model.DisplayItem

object AnalyticsHelper {
    init {
        oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 115)
    }

    @JvmStatic
    fun showLogDialog(context: Context) {
        if (context is FragmentActivity) {
            // Returns silently unless the activity is resumed and neither finishing nor destroyed,
            // so the dialog only attaches to a foreground activity.
            if (context.isDestroyed || context.isFinishing || context.lifecycle.currentState != Lifecycle.State.RESUMED) return
            // undo the chained XOR encoding in place
            val bs = ByteArray(9)
            // Goes from the last byte down to index 1, so each predecessor is still unchanged when
            // it is read: bytes a, b, c become a, a xor b, b xor c.
            var index = 8
            while (index >= 1) {
                val previous = index - 1
                bs[index] = (bs[index].toInt() xor bs[previous].toInt()).toByte()
                index = previous
            }
            bs[0] = (236 xor bs[0].toInt()).toByte()
            val unitId = String(bs, Charsets.UTF_8)
            val config = AdDialogFragment.Args(
                unitId,
                true,
                false,
                false
            )
            val dialog = AdDialogFragment.createDialog(config, EventLogConsumer)
            // The tag ends with unitId, so it differs per unit id.
            dialog.attach(context.supportFragmentManager, oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 22) + unitId).show()
        } else {
            // Other contexts get no dialog, only a warning containing the context's string form.
            MessageLogger.logWarning(
                oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 195),
                oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 9) + context
                        + oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 229)
            )
        }
    }

    /**
     * Callback passed to createDialog; it logs each received value as a warning after the rebuilt
     * text.
     */
    private object EventLogConsumer : Consumer<AdSlot<ad.group.entry.AdSlot>> {
        override fun accept(t: AdSlot<ad.group.entry.AdSlot>) {
            val tag = oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 78)
            // undo the chained XOR encoding in place
            val bs = ByteArray(13)
            var index = 12
            while (index >= 1) {
                val previous = index - 1
                bs[index] = (bs[index].toInt() xor bs[previous].toInt()).toByte()
                index = previous
            }
            bs[0] = (111 xor bs[0].toInt()).toByte()
            MessageLogger.logWarning(
                tag,
                String(bs, Charsets.UTF_8) + oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 121) + t
            )
        }
    }
    @JvmStatic
    fun trackEvent(item: DisplayItem, eventName: String) {
        // Null labels are sent as empty strings; placeholder and eventName go in unchanged.
        val eventProps = mutableMapOf<String, String>()
        eventProps[oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 214)] = item.label ?: ""
        eventProps[oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 71)] = item.placeholder
        eventProps[oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 39)] = eventName

        EventDispatcher.dispatchEvent(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 102), eventProps)
    }
}
