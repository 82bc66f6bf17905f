/*
 * Shows Track items as preview thumbnails, with one inner view holder per row. On each bind, Glide
 * loads the track's artist value as the image, and an overlay appears only when the url equals a
 * decoded constant. Throttled taps pass the view, the row position and the Track to the item click
 * listener when one is set.
 */
package app.cleanup.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.main.cleanup.LayoutIds
import app.main.cleanup.databinding.CleanupxItemGalleryPreviewBinding
import app.model2.Track
import app.base.common.ext.setThrottledClick
import app.ui.base.binding.BindingListAdapter
import com.bumptech.glide.Glide
import strings.codec.StringDecoder

class GalleryPreviewAdapter : BindingListAdapter<Track>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        val view = inflater.inflate(LayoutIds.cleanupx_item_gallery_preview, parent, false)
        return GalleryPreviewViewHolder(view)
    }

    inner class GalleryPreviewViewHolder(view: View) : BindingViewHolder(view) {
        init {
            view.setThrottledClick {
                itemClickListener?.onItemClick(it, layoutPosition, adapter.items[layoutPosition] as Track)
            }
        }

        override fun bindData(data: Any) {
            val bean = data as Track
            // thumbnail(0.33f) first shows a copy at about a third of the target size, such as
            // 99px for a 300px view, while the full image loads, and centerCrop fills the view by
            // trimming the overflow.
            Glide.with((binding as CleanupxItemGalleryPreviewBinding).image)
                    .load(bean.artist)
                    .thumbnail(0.33f)
                    .centerCrop()
                    .into((binding as CleanupxItemGalleryPreviewBinding).image)
            // Both branches set the overlay's visibility so a recycled holder drops the previous
            // Track's state.
            if (bean.url == StringDecoder.decode(byteArrayOf(), 246)) {
                (binding as CleanupxItemGalleryPreviewBinding).overlay.visibility = View.VISIBLE
            } else {
                (binding as CleanupxItemGalleryPreviewBinding).overlay.visibility = View.GONE
            }
        }
    }
}
