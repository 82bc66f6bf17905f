/*
 * Handles clicks on a group row. It edits the group's flags in place and then has the fragment's
 * view model rebuild the displayed list and selected total.
 */
package app.junk.select.viewmodel

import android.view.View
import app.core.scenes.ViewIds
import app.model.UpdateInfo
import app.ui.base.MenuCallbacks.ItemClickListener
import com.vellafen.sceneslib.ui.junkDetail.JunkDetailFragment

class JunkItemCheckListener(private val callback: JunkDetailCallback) : ItemClickListener<UpdateInfo> {
    override fun onItemClick(view: View, position: Int, item: UpdateInfo) {
        // The check box selects or clears the whole group; a click elsewhere toggles whether its children are listed.
        if (view.id == ViewIds.item_check_iv) {
            val viewModel = JunkDetailFragment.viewModelOf(callback.fragment)
            item.silent = !item.silent
            val children = item.items
            if (children != null) {
                for (child in children) {
                    // Every child takes the group's new value, so a partly selected group becomes
                    // fully selected or fully cleared in one click.
                    child.enabled = item.silent
                }
            }
            viewModel.rebuildList()
        } else {
            val viewModel = JunkDetailFragment.viewModelOf(callback.fragment)
            // rebuildList reads this flag to decide whether the group's children are inserted
            // right after it.
            item.forced = !item.forced
            viewModel.rebuildList()
        }
    }
}
