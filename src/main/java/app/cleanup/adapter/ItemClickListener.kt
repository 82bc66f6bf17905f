/*
 * Forwards a click to the holder's PreviewAdapter listener, passing the view, the holder's current
 * layout position and the RecycledItem there; it does nothing if no listener is set.
 */
package app.cleanup.adapter

import android.view.View
import app.data.entity.RecycledItem

class ItemClickListener(
    val holder: PreviewAdapter.ViewHolder
) : View.OnClickListener {

    override fun onClick(view: View) {
        holder.outerAdapter.itemClickListener?.let { l ->
            val layoutPosition = holder.layoutPosition
            val item = holder.outerAdapter.adapter.items[layoutPosition] as RecycledItem
            l.onItemClick(view, layoutPosition, item)
        }
    }

}
