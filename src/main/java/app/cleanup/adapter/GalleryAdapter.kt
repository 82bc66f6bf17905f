/*
 * Binds a list of Track items into gallery cells. onCreateViewHolder inflates the gallery item
 * layout into a ViewHolder, whose bindData has Glide load the track's artist value as a
 * center-cropped image, with a one-third-size thumbnail shown first. Clicks on a cell go to the
 * adapter's itemClickListener.
 */
package app.cleanup.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.main.cleanup.LayoutIds
import app.main.cleanup.databinding.CleanupxItemGalleryBinding
import app.model2.Track
import app.ui.base.binding.BindingListAdapter
import app.base.common.ext.setThrottledClick
import com.bumptech.glide.Glide
import strings.codec.ByteStringDecoder

class GalleryAdapter : BindingListAdapter<Track>() {

    inner class ViewHolder(view: View) : BindingViewHolder(view) {

        init {
            // Set once per holder, so the position and item are read at click time rather than
            // fixed at bind time; with no listener set, the click does nothing.
            view.setThrottledClick {
                itemClickListener?.let { l ->
                    val layoutPosition = this.layoutPosition
                    val item = adapter.items[layoutPosition] as Track
                    l.onItemClick(it, layoutPosition, item)
                }
            }
        }

        override fun bindData(item: Any) {
            val track = item as Track
            Glide.with(
                (binding as CleanupxItemGalleryBinding).image
            )
                .asDrawable()
                .load(track.artist)
                .thumbnail(0.33f)
                .centerCrop()
                .into((binding as CleanupxItemGalleryBinding).image)

            // The overlay shows only when url equals the decoded constant. GONE is set explicitly
            // because a recycled holder may still show the overlay from an earlier item.
            if (track.url == ByteStringDecoder.decode(byteArrayOf(), 241)) {
                (binding as CleanupxItemGalleryBinding).overlay.visibility = View.VISIBLE
            } else {
                (binding as CleanupxItemGalleryBinding).overlay.visibility = View.GONE
            }
        }

    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(LayoutIds.cleanupx_item_gallery, parent, false)
        return ViewHolder(view)
    }

}
