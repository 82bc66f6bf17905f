/*
 * Routes the handling of a list item's view either to an ad payload carried by the item or to an
 * optional wrapped ItemBinder. Before routing, it dispatches an event through EventDispatcher for
 * one specific title.
 */
package ad.cpu.feed

import android.view.View
import app.cpu.data.ItemBinder
import app.cpu.data.ListItem
import app.cpu.data.TabItemData
import app.cache.debug.EventDispatcher

class AdClickHandler(val delegate: ItemBinder?) : ItemBinder {
    override fun bindView(item: ListItem, view: View) {
        // Only items whose title equals one fixed value raise the event, with the caption's string
        // form as its single parameter, whether or not the item holds an ad.
        if (item.title == oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 16)) {
            val params = LinkedHashMap<String, String>()
            params[oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 198)] = item.caption.toString()
            EventDispatcher.dispatchEvent(oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 207), params)
        }

        // Unwrap the CPU ad payload carried by the list item, if any
        val adData = when (item) {
            is TabItemData -> item.source as? CpuAdData
            is CpuNativeAd -> item.adData as? CpuAdData
            else -> null
        }
        // Ad items never reach the delegate: the view goes first to the payload's targetView
        // consumer, if set, and then to the SDK data's click handling.
        if (adData != null) {
            adData.targetView?.accept(view)
            adData.basicCpuData.handleClick(view)
        } else {
            // Non-ad items are forwarded unchanged, and with a null delegate they are ignored.
            delegate?.bindView(item, view)
        }
    }
}
