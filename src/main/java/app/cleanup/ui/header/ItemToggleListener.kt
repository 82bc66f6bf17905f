package app.cleanup.ui.header

import android.view.View
import app.cleanup.base.adapter.listener.ItemClickListener
import app.store.model.Request2

class ItemToggleListener(val owner: JunkCleanupContainer) : ItemClickListener {
    override fun onItemClick(itemView: View, index: Int, data: Any?) {
        val item = data as Request2
        // Flip the entry's flag, report the new state and redraw the list
        owner.pendingAds[index].enabled = owner.pendingAds[index].enabled.not()
        owner.onExpandChanged.invoke(owner.pendingAds[index].enabled, owner.pendingAds[index])
        owner.topAdapter.notifyDataSetChanged()
    }
}
