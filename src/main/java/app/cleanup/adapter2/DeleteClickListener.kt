/*
 * Click handler that toggles its media item in the shared ItemSelector, then has the adapter
 * rebind that row so it redraws.
 */
package app.cleanup.adapter2

import android.view.View
import app.download.model.MediaSource
import app.ui.selection.ItemSelector

class DeleteClickListener(
    val holder: CleanupItemAdapter.ViewHolder,
    val item: MediaSource
) : View.OnClickListener {

    override fun onClick(view: View) {
        val selector = ItemSelector.getInstance()
        selector.toggle(item)
        holder.adapter.adapter.notifyItemChanged(holder.layoutPosition)
    }

}
