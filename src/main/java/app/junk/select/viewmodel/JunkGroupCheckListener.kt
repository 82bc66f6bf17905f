/*
 * Toggles one child entry, recomputes its owning group's selected flag from all siblings, and then
 * asks the detail view model to rebuild the list and total.
 */
package app.junk.select.viewmodel

import android.view.View
import app.model.ToggleBinding
import app.ui.base.MenuCallbacks.ItemClickListener
import com.vellafen.sceneslib.ui.junkDetail.JunkDetailFragment

class JunkGroupCheckListener(private val callback: JunkDetailCallback) : ItemClickListener<ToggleBinding> {
    override fun onItemClick(view: View, position: Int, item: ToggleBinding) {
        var isSelectAll = true
        val viewModel = JunkDetailFragment.viewModelOf(callback.fragment)
        // Flipped before the scan so the clicked child's new value is counted.
        item.enabled = !item.enabled
        val owner = item.owner
        val children = owner.items
        // The owning group counts as selected only while every child is.
        if (children != null) {
            for (child in children) {
                if (!child.enabled) {
                    isSelectAll = false
                    break
                }
            }
        }
        owner.silent = isSelectAll
        viewModel.rebuildList()
    }
}
