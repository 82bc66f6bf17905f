/*
 * Syncs the cleanup fragment with each new selection. It mirrors the selection into pendingItems,
 * counts selected items on the host's path, shows that count, toggles the select-all checkbox and
 * refreshes the adapter.
 */
package app.folder.ui

import androidx.lifecycle.Observer
import app.data.entity.RecycledItem
import app.text.codec.strings.StringDecoder
import app.text.helper.TextBuildHelper

class SelectionObserver<T>(val host: RecycledCleanupFragment) : Observer<T> {
    override fun onChanged(o: T) {
        val selected = o as MutableList<RecycledItem>
        // Clearing first leaves pendingItems holding only the latest selection.
        host.pendingItems.clear()
        host.pendingItems.addAll(selected)
        // count the selected items that belong to the host's path
        var count = 0
        host.items.forEach{
            if (selected.contains(it) && it.originalPath == host.argument && it.originalPath == host.argument) {
                count++
            }
        }
        val countText = host.recycledBinding.countText
        countText.text = TextBuildHelper.newBuilder(byteArrayOf(), 111, countText)
            .append(StringDecoder.decode(byteArrayOf(), 243)).append(count).append('\u5f20').toString()
        // Example: with three items, all selected and on the path, count is 3 and the checkbox
        // switches to selected. An empty list never does, because of the isNotEmpty check.
        if (count == host.items.size) {
            if (!host.isSelected && host.items.isNotEmpty() ){
                host.recycledBinding.checkbox.background =
                    host.resources.getDrawable(R.drawable.cleanupx_checkbox_selected, null)
                host.isSelected = true
            }
        } else if (count != host.items.size){
            // isSelected keeps the drawable from being reloaded when the state is unchanged.
            if (host.isSelected) {
                host.recycledBinding.checkbox.background =
                    host.resources.getDrawable(R.drawable.cleanupx_checkbox_white_unselectd, null)
                host.isSelected = false
            }
        }
        host.adaptor.notifyDataSetChanged()
    }
}
