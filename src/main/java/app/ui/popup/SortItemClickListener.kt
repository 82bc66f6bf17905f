package app.ui.popup

import android.view.View
import app.store.model.FlaggedEntry
import cleanup.base.adapter.listener.ItemClickListener
import com.vellafen.module.widget.SortPopWindow

// Click handler for the sort popup. Stores the clicked entry's key as the
// selection, marks only the entry with that key in the adapter, runs the
// entry's callback, refreshes the list and closes the popup.
class SortItemClickListener(val popWindow: SortPopWindow) : ItemClickListener {
    override fun onItemClick(view: View, position: Int, item: Any) {
        val flagged = item as FlaggedEntry
        popWindow.selectedKey = flagged.key
        val items = popWindow.adapter.getItems() as Iterable<FlaggedEntry>
        for (candidate in items) {
            candidate.enabled = popWindow.selectedKey ==  candidate.key
        }
        flagged.observers.invoke()
        popWindow.adapter.notifyDataSetChanged()
        popWindow.dismiss()
    }
}
