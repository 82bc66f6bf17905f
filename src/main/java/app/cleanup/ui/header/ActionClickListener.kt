package app.cleanup.ui.header

import android.view.View
import app.cleanup.base.adapter.listener.ItemClickListener
import app.store.model.TypedValue2

class ActionClickListener(val owner: JunkCleanupContainer, ) : ItemClickListener {
    override fun onItemClick(itemView: View, index: Int, data: Any?) {
        val item = data as TypedValue2
        owner.onItemSelected.invoke(item)
    }
}
