/*
 * Binds each media item in the cleanup list to a child row that shows its type text, a check box
 * painted from the shared selector, an icon chosen from its name and a size line. The holder
 * exposes its enclosing adapter, so the click listeners it builds on every bind can refresh rows.
 */
package app.cleanup.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.download.model.MediaSource
import app.storage4.AppInfoHelper as StorageFiles
import app.text.helper.TextBuildHelper
import app.ui.base.binding.BindingListAdapter
import app.ui.selection.ItemSelector
import app.res.DrawableIds
import app.res.LayoutResourceIds
import app.res.databinding.TaskDataResponse
import app.framework.base.core.util.format.SizeFormatter

class CleanupItemAdapter(
    var onItemClick: (String) -> Unit
) : BindingListAdapter<MediaSource>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        // The view is inflated without being attached to the parent, because RecyclerView adds the
        // view itself.
        val itemView = inflater.inflate(LayoutResourceIds.cleanup_item_child_document, parent, false)
        return ViewHolder(itemView)
    }

    inner class ViewHolder(itemView: View) : BindingViewHolder(itemView) {
        /**
         * This lets listeners that hold only the view holder reach the outer adapter.
         */
        val adapter: CleanupItemAdapter get() = this@CleanupItemAdapter

        override fun bindData(data: Any) {
            val value = data as MediaSource
            (binding as TaskDataResponse).nameView.text = value.mimeType
            // Selection lives in the singleton selector rather than in the item, so each bind
            // reads it again, and an item selected elsewhere shows the selected box here.
            if (ItemSelector.getInstance().selected.contains(value)) {
                ((binding as TaskDataResponse).checkView.setBackgroundResource(DrawableIds.cleanup_box_round_sel))
            } else {
                ((binding as TaskDataResponse).checkView.setBackgroundResource(DrawableIds.cleanup_box_round_nor))
            }

            ((binding as TaskDataResponse).deleteView.setOnClickListener(DeleteClickListener(this, value)))
            itemView.setOnClickListener (RowClickListener(this, value))

            // The path checks run in order and the first match wins; a null name skips the whole
            // block and leaves whatever icon the recycled view already had.
            value.name?.let { name ->
                if (StorageFiles.isDocumentPath(name)) {
                    ((binding as TaskDataResponse).iconView.setBackgroundResource(DrawableIds.cleanup_icon_doc))
                } else if (StorageFiles.isRestrictedPath(name)) {
                    ((binding as TaskDataResponse).iconView.setBackgroundResource(DrawableIds.cleanup_icon_ppt))
                } else if (StorageFiles.isArchivePath(name)) {
                    ((binding as TaskDataResponse).iconView.setBackgroundResource(DrawableIds.cleanup_icon_xsl))
                } else if (StorageFiles.isCachePath(name)) {
                    ((binding as TaskDataResponse).iconView.setBackgroundResource(DrawableIds.cleanup_icon_pdf))
                } else if (StorageFiles.isSpecialPath(name)) {
                    ((binding as TaskDataResponse).iconView.setBackgroundResource(DrawableIds.cleanup_icon_txt))
                } else {
                    ((binding as TaskDataResponse).iconView.setBackgroundResource(DrawableIds.cleanup_icon_other))
                }
            }

            (binding as TaskDataResponse).infoView.text = TextBuildHelper.setTextFromDecodedBytes(byteArrayOf(), 65, ((binding as TaskDataResponse).infoView))
                .append(SizeFormatter.formatNumber(value.length))
                .append(SizeFormatter.formatUnit(value.length))
                .toString()
        }
    }
}
