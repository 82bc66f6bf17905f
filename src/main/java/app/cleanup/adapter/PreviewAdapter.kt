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
import oo00O0oO.oo00oOoo.o0oo0oo.oOOoo0O0

class PreviewAdapter : BindingListAdapter<RecycledItem>() {

    inner class ViewHolder(view: View) : BindingViewHolder(view) {

        // Gives the overlay click listener access to the enclosing adapter.
        val outerAdapter: PreviewAdapter
            get() = this@PreviewAdapter

        override fun bindData(item: Any) {
            val recycledItem = item as RecycledItem
            oOOoo0O0.oo00O0oO(
                (binding as CleanupxItemGalleryPreviewBinding).image
            ).oOOO0OOo(recycledItem.path)
                    .oO0oOOo0(0.33f)
                    .oOOoo0O0()
                    .o0OoOoOo(binding.image)

            if (recycledItem.originalPath == StringDecoder.decode(byteArrayOf(), 225)) {
                binding.overlay.visibility = View.VISIBLE
                binding.overlay.setOnClickListener(ItemClickListener(this))
            } else {
                binding.overlay.visibility = View.GONE
            }
        }

    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(LayoutIds.cleanupx_item_gallery_preview, parent, false)
        return ViewHolder(view)
    }

}
