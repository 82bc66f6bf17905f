package app.cleanup.ui.header

import android.view.View
import app.ui.base.MenuCallbacks
import app.store.model.Request2

class ItemToggleListener(val owner: JunkCleanupContainer) : MenuCallbacks.ItemClickListener<Request2> {
    override fun onItemClick(itemView: View, index: Int, data: Request2) {
        val item = data as Request2
        // Flip the entry's flag, report the new state and redraw the list
        owner.junkItems[index].enabled = owner.junkItems[index].enabled.not()
        owner.onItemCheckChanged.invoke(owner.junkItems[index].enabled, owner.junkItems[index])
        owner.itemAdapter.notifyDataSetChanged()
    }
}
