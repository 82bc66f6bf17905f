/*
 * Turns ad slot status updates into AdListener calls: each accepted value is cast to AdSlot, its
 * status and slot id are logged, and then the status selects one callback.
 */
package ad.status.callback

import app.base.lib.core.log.util.Logger
import app.download.model.Consumer
import app.ad.card.AdSlot
import com.vellafen.api.biz.ad.entity.ad.AdStatus as Status
import ad.group.entry.AdSlot as AdSlotInfo
import app.text.codec.core.impl.StringDecoder
import oO0Oo0Oo.OooOO0o.o0oo0oo

class EventDispatcher<T>(private val listener: AdListener) : Consumer<T> {

    override fun accept(t: T) {
        // Any value that is not an AdSlot throws ClassCastException here, before any callback
        // runs.
        val event = t as AdSlot<*>
        Logger.tag(o0oo0oo.oOo0o0O0(byteArrayOf(), 95))
            .debug(StringDecoder.decode(byteArrayOf(), 212) + event.status + "]")
        val slotId = (event.slotId as AdSlotInfo).slotId
        Logger.tag(o0oo0oo.oOo0o0O0(byteArrayOf(), 95))
            .debug(StringDecoder.decode(byteArrayOf(), 235) + slotId + "]")
        // Statuses without a branch are ignored, so onDismiss, onLoadEnd, onNormal and onReward
        // are never called from here.
        when (event.status) {
            Status.LOADING -> listener.onLoadStart()
            Status.LOAD_SUCCESS -> listener.onLoadSuccess()
            Status.SHOW_SUCCESS -> listener.onShow()
            Status.CLOSE -> listener.onClose()
            Status.CLICK -> listener.onClick()
            Status.ERROR -> listener.onError(o0oo0oo.oOo0o0O0(byteArrayOf(), 153))
            else -> {
                // no-op
            }
        }
    }
}
