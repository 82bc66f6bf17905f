/*
 * Click handler that passes its item's label to the adapter's onItemClick, and does nothing when
 * that handler is null.
 */
package app.cleanup.adapter2

import android.view.View
import app.download.model.MediaSource

class RowClickListener(
    val holder: CleanupItemAdapter.ViewHolder,
    val item: MediaSource
) : View.OnClickListener {

    override fun onClick(view: View) {
        holder.adapter.onItemClick?.invoke(item.label)
    }

}
