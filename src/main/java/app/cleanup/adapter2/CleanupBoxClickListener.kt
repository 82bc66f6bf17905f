/*
 * Handles a tap on a cleanup row's check box: it sets the box background from the shared flag,
 * which is read at click time, toggles the item in the shared selector, and then redraws that row.
 */
package app.cleanup.adapter2

import android.view.View
import app.ui.selection.ItemSelector
import app.download.model.MediaSource
import kotlin.jvm.internal.Ref
import app.res.DrawableIds
import app.res.databinding.TaskDataResponse as ItemCleanupChildBinding

internal class CleanupBoxClickListener(
    private val holder: CleanupItemAdapter.ViewHolder, private val expanded: Ref.BooleanRef, private val item: MediaSource
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (expanded.element) {
            ((holder.binding as ItemCleanupChildBinding).checkView.setBackgroundResource(DrawableIds.cleanup_box_recovery_nor))
        } else {
            ((holder.binding as ItemCleanupChildBinding).checkView.setBackgroundResource(DrawableIds.cleanup_box_recovery_selet))
        }
        // The toggle comes before the refresh so that any rebind the refresh triggers sees the
        // updated selection.
        ItemSelector.getInstance().toggle(item)

        // Refresh the row through the adapter held by the owning child adapter
        holder.adapter.adapter.notifyItemChanged(holder.layoutPosition)
    }
}
