/*
 * Receives ad slot results from the loader, logs each one and reports an outcome to the listener's
 * tallaRa with the placement id and source URL.
 */
package app.ad.h5.webview

import android.widget.FrameLayout
import app.download.model.Consumer
import app.ad.card.AdSlot
import ad.group.entry.AdSlot as GroupAdSlot
import app.tallara.TallaRaActivity

class ResultCallback<T>(
    private val placementId: String,
    private val adSource: String,
    private val listener: TallaRaActivity.TallaRaListener,
    layout: FrameLayout
) : Consumer<AdSlot<GroupAdSlot>> {
    override fun accept(card: AdSlot<GroupAdSlot>) {
        // the log prefix is stored XOR-chained and decoded in place
        val bytes = ByteArray(15)
        for (index in 14 downTo 1) {
            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
        }
        bytes[0] = (bytes[0].toInt() xor 252).toByte()
        listener.getLogger().log("${String(bytes, Charsets.UTF_8)}:$card")
        // The mapping depends on the status enum's declaration order. Ordinal 7 reports 1, ordinal
        // 3 reports 0 and every other status reports nothing, so reordering the enum changes what
        // is reported.
        when (card.status.ordinal) {
            7 -> listener.tallaRa.returnAdResult(placementId, 1, adSource)
            3 -> listener.tallaRa.returnAdResult(placementId, 0, adSource)
            else -> {}
        }
    }
}
