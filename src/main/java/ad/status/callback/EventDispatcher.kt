package ad.status.callback

import app.base.lib.core.log.util.Logger
import app.download.model.Consumer
import app.sdk.ad.slot.data.event.AdSlot
import app.sdk.ad.slot.data.event.Status
import app.sdk.ad.slot.data.event.info.AdSlotInfo
import app.text.codec.core.impl.StringDecoder
import oO0Oo0Oo.OooOO0o.o0oo0oo

class EventDispatcher<T>(private val listener: AdListener) : Consumer<T> {

    override fun accept(t: T) {
        val event = t as AdSlot
        Logger.tag(o0oo0oo.oOo0o0O0(byteArrayOf(), 95))
            .debug(StringDecoder.decode(byteArrayOf(), 212) + event.status + "]")
        val slotId = (event.slotId as AdSlotInfo).slotId
        Logger.tag(o0oo0oo.oOo0o0O0(byteArrayOf(), 95))
            .debug(StringDecoder.decode(byteArrayOf(), 235) + slotId + "]")
        when (event.status) {
            Status.LOAD_START -> listener.onLoadStart()
            Status.LOADED -> listener.onLoadSuccess()
            Status.SHOWED -> listener.onShow()
            Status.CLOSED -> listener.onLoadSuccess()
            Status.CLICKED -> listener.onClick()
            Status.DISMISS -> listener.onDismiss()
            Status.SHOW_TRY_CLOSE -> listener.onClose()
            Status.LOAD_ERROR -> listener.onError(o0oo0oo.oOo0o0O0(byteArrayOf(), 153))
            else -> {
                // no-op
            }
        }
    }
}
