/*
 * Shows media entries in a recycler list, each row with a thumbnail, a size label, a badge and a
 * select box linked to the shared ItemSelector selection. onCreateViewHolder inflates the row
 * layout and wraps it in a MediaViewHolder, whose bindData fills the views from one MediaSource.
 * Row taps go to the optional clickListener, and select-box taps add the item to or remove it from
 * ItemSelector.instance.selected.
 */
package app.cleanup.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.selection.ItemSelector
import app.framework.base.core.util.format.SizeFormatter
import app.download.model.MediaSource
import app.feature.R
import app.feature.databinding.CleanupItemMediaChildBinding
import com.bumptech.glide.Glide as ImageLoader
import app.ui.base.binding.BindingListAdapter

/**
 * The listener is a nullable var, so it can be swapped or cleared after construction; while it is
 * null, row taps do nothing.
 */
class MediaItemAdapter(var clickListener: ((MediaSource) -> Unit)?) :
    BindingListAdapter<MediaSource>() {

    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        val itemView =
            layoutInflater.inflate(R.layout.cleanup_item_media_child, parent, false)
        return MediaViewHolder(itemView)
    }

    inner class MediaViewHolder(itemView: View) : BindingViewHolder(itemView) {

        init {
            itemView.setOnClickListener {
                // The item is looked up by layoutPosition at tap time, so one listener set per
                // holder serves whichever item is currently bound.
                clickListener?.invoke(adapterItems[layoutPosition] as MediaSource)
            }
        }

        override fun bindData(data: Any) {
            data as MediaSource
            val binding = binding as CleanupItemMediaChildBinding
            // Captured by the select-box lambda and re-derived from the shared selection on every
            // bind, so a recycled row never keeps a previous item's state.
            var checked = false

            binding.badge.run {
                // The badge shows only when count is exactly 3; any other value hides it.
                if (data.count == 3) {
                    visibility = View.VISIBLE
                } else visibility = View.GONE
            }
            // A 0.3-scale thumbnail is requested before the full bitmap; the source is the
            // attachment's artist, which is null when there is no attachment.
            ImageLoader.with(binding.thumb)
                .asBitmap()
                .thumbnail(0.3f)
                .load(data.attachment?.artist)
                .into(binding.thumb)
            if (ItemSelector.instance.selected.contains(data)) {
                checked = true
                binding.selectBox.setBackgroundResource(R.drawable.cleanup_box_recovery_selet)
            } else {
                binding.selectBox.setBackgroundResource(R.drawable.cleanup_box_recovery_nor)
            }

            // Toggles this item in the shared selection
            binding.selectBox.setOnClickListener { view ->
                checked = !checked
                if (checked) {
                    view.setBackgroundResource(R.drawable.cleanup_box_recovery_selet)
                    // Changing the shared set rather than row state keeps the choice across
                    // scrolling and rebinding.
                    ItemSelector.instance.selected.add(data)
                } else {
                    view.setBackgroundResource(R.drawable.cleanup_box_recovery_nor)
                    ItemSelector.instance.selected.remove(data)
                }
            }
            val fileLength = data.length
            val formatter = SizeFormatter
            // Number and unit are joined with no separator.
            binding.sizeText.text =
                "${formatter.formatNumber(fileLength)}${formatter.formatUnit(fileLength)}"
        }
    }
}
