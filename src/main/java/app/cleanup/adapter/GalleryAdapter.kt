package app.cleanup.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.main.cleanup.LayoutIds
import app.main.cleanup.databinding.CleanupxItemGalleryBinding
import app.model2.Track
import app.ui.base.binding.BindingListAdapter
import app.main.util.extensions.setThrottledClick
import oo00O0oO.oo00oOoo.o0oo0oo.oOOoo0O0
import strings.codec.ByteStringDecoder

class GalleryAdapter : BindingListAdapter<Track>() {

    inner class ViewHolder(view: View) : BindingViewHolder(view) {

        init {
            view.setThrottledClick {
                placementId?.let { l ->
                    val layoutPosition = this.layoutPosition
                    val item = adapter.items[layoutPosition] as Track
                    l.onItemClick(it, layoutPosition, item)
                }
            }
        }

        override fun bindData(item: Any) {
            val track = item as Track
            oOOoo0O0.oo00O0oO(
                (binding as CleanupxItemGalleryBinding).image
            )
                .o0OooOoo()
                .oO0OOoO0(track.artist)
                .oO0oOOo0(0.33f)
                .oOOoo0O0()
                .o0OoOoOo(binding.image)

            if (track.url == ByteStringDecoder.decode(byteArrayOf(), 241)) {
                binding.overlay.visibility = View.VISIBLE
            } else {
                binding.overlay.visibility = View.GONE
            }
        }

    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(LayoutIds.cleanupx_item_gallery, parent, false)
        return ViewHolder(view)
    }

}
