/*
 * Binds RecycledItem entries into preview cells, where Glide loads each item's path as a
 * center-cropped image with a one-third-size thumbnail. An overlay is shown only for items whose
 * originalPath matches a decoded constant. Clicks come only from that overlay, through an
 * ItemClickListener that reads the item from the adapter list when clicked.
 */
package app.cleanup.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.text.codec.impl.StringDecoder
import app.main.cleanup.LayoutIds
import app.data.entity.RecycledItem
import app.main.cleanup.databinding.CleanupxItemGalleryPreviewBinding
import app.ui.base.binding.BindingListAdapter
import com.bumptech.glide.Glide

class PreviewAdapter : BindingListAdapter<RecycledItem>() {

    inner class ViewHolder(view: View) : BindingViewHolder(view) {

        // Gives the overlay click listener access to the enclosing adapter.
        val outerAdapter: PreviewAdapter
            get() = this@PreviewAdapter

        override fun bindData(item: Any) {
            val recycledItem = item as RecycledItem
            Glide.with(
                (binding as CleanupxItemGalleryPreviewBinding).image
            ).load(recycledItem.path)
                    .thumbnail(0.33f)
                    .centerCrop()
                    .into((binding as CleanupxItemGalleryPreviewBinding).image)

            // A new ItemClickListener is attached on each matching bind. The GONE branch leaves
            // any earlier listener in place, but a GONE view receives no clicks.
            if (recycledItem.originalPath == StringDecoder.decode(byteArrayOf(), 225)) {
                (binding as CleanupxItemGalleryPreviewBinding).overlay.visibility = View.VISIBLE
                (binding as CleanupxItemGalleryPreviewBinding).overlay.setOnClickListener(ItemClickListener(this))
            } else {
                (binding as CleanupxItemGalleryPreviewBinding).overlay.visibility = View.GONE
            }
        }

    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(LayoutIds.cleanupx_item_gallery_preview, parent, false)
        return ViewHolder(view)
    }

}
