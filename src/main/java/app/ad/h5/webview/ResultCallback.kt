package app.ad.h5.webview

import android.widget.FrameLayout
import app.download.model.Consumer
import app.ad.card.AdSlot
import app.tallara.TallaRaActivity

class ResultCallback<T>(
    private val placementId: String,
    private val adSource: String,
    private val listener: TallaRaActivity.TallaRaListener,
    layout: FrameLayout
) : Consumer<AdSlot> {
    override fun accept(card: AdSlot) {
        // the log prefix is stored XOR-chained and decoded in place
        val bytes = ByteArray(15)
        for (index in 14 downTo 1) {
            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
        }
        bytes[0] = (bytes[0].toInt() xor 252).toByte()
        listener.logger.debug("${String(bytes, Charsets.UTF_8)}:$card")
        when (card.status.ordinal) {
            7 -> listener.tallaRa.returnAdResult(placementId, 1, adSource)
            3 -> listener.tallaRa.returnAdResult(placementId, 0, adSource)
            else -> {}
        }
    }
}
