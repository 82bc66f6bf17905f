/*
 * Shows Record items as rows in a RecyclerView, each inflated from the bucket item layout and
 * bound by an inner view holder. When bound, the holder shows either an empty cover or a rounded
 * cover image that Glide loads from the record's type value. It also sets the label text and
 * toggles a path marker. Taps are throttled and passed, with the row position and its Record, to
 * the adapter's item click listener if one is set.
 */
package app.cleanup.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.main.cleanup.LayoutIds
import net.pqzandroidjqh.vtctsfun.cum.R
import app.main.cleanup.databinding.CleanupxItemBucketBinding
import app.model2.Record
import app.base.common.ext.setThrottledClick
import app.ui.base.binding.BindingListAdapter
import app.device.DensityUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

class BucketAdapter : BindingListAdapter<Record>() {
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself, while passing parent
        // still lets the layout params apply.
        val view = inflater.inflate(LayoutIds.cleanupx_item_bucket, parent, false)
        return BucketViewHolder(view)
    }

    inner class BucketViewHolder(view: View) : BindingViewHolder(view) {
        init {
            view.setThrottledClick {
                // layoutPosition is read at tap time, so the Record taken from adapter.items
                // matches the row as it is currently laid out.
                itemClickListener?.onItemClick(it, layoutPosition, adapter.items[layoutPosition] as Record)
            }
        }

        override fun bindData(data: Any) {
            val bucket = data as Record
            // Corners are rounded by 8dp and the image is sized to a 300dp square in pixels, so
            // 300dp becomes 900px at 3x density.
            val radius: RequestOptions = RequestOptions()
                .transform(RoundedCorners(DensityUtils.dpToPx(8f)))
                .override(DensityUtils.dpToPx(300f), DensityUtils.dpToPx(300f))
            // Without an image url only the empty cover is shown
            if (bucket.type.isNullOrEmpty()) {
                (binding as CleanupxItemBucketBinding).emptyCover.visibility = View.VISIBLE
                (binding as CleanupxItemBucketBinding).coverLayout.visibility = View.GONE
            } else {
                (binding as CleanupxItemBucketBinding).emptyCover.visibility = View.GONE
                (binding as CleanupxItemBucketBinding).coverLayout.visibility = View.VISIBLE
                // The same placeholder shows while loading and on failure, so a broken source
                // still leaves a filled cover.
                Glide.with((binding as CleanupxItemBucketBinding).coverImage)
                    .load(bucket.type)
                    .apply(radius)
                    .placeholder(R.drawable.cleanup_gallery_images_placeholder)
                    .error(R.drawable.cleanup_gallery_images_placeholder)
                    .into((binding as CleanupxItemBucketBinding).coverImage)
            }
            (binding as CleanupxItemBucketBinding).nameText.text = bucket.label
            // Visibility is set in both branches so a recycled row never keeps the previous item's
            // marker.
            if (bucket.hasPath()) {
                (binding as CleanupxItemBucketBinding).pathMark.visibility = View.VISIBLE
            } else {
                (binding as CleanupxItemBucketBinding).pathMark.visibility = View.GONE
            }
        }
    }
}
