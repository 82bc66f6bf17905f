/*
 * Turns ListItem entries into image-layout feed rows for a multitype RecyclerView list, with its
 * own layout rather than FeedAdapter's. ImageViewHolder caches its views and installs a click
 * listener that forwards the holder's last bound item; unlike FeedViewHolder it leaves the image
 * at its layout size. onBindViewHolder copies caption and label into text views and binds the
 * first child into the image.
 */
package app.feed.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.core.util.text.codec.StringDecoder
import app.cpu.data.LayoutIds
import app.cpu.data.ListItem
import app.cpu.data.ViewIds
import com.drakeet.multitype.ItemViewBinder as ItemBinder
import app.textscale2.TextScaler

class ImageFeedAdapter(
    val listener: FeedItemClickListener
) : ItemBinder<ListItem, RecyclerView.ViewHolder>() {

    inner class ImageViewHolder(
        view: View
    ) : BaseFeedViewHolder(view) {
        val titleView: TextView = view.findViewById<TextView>(ViewIds.title)
        val fromView: TextView = view.findViewById<TextView>(ViewIds.from)
        val dateView: TextView = view.findViewById<TextView>(ViewIds.date)
        val imageView: ImageView = view.findViewById<ImageView>(ViewIds.image1)
        val imageLoader = TextScaler()

        init {
            view.setOnClickListener { v: View ->
                val item = item
                if (item is ListItem) {
                    listener.onItemClick(item, v)
                }
            }
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        val views: View = inflater.inflate(
            LayoutIds.nf__item_new_feed_image,
            parent,
            false
        )
        return ImageViewHolder(views)
    }

    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        item: ListItem
    ) {
        val viewHolder = viewHolder as ImageViewHolder
        val item = item as ListItem
        val index = viewHolder.bindingAdapterPosition
        // Holders without an adapter position skip binding and keep their previous text and image.
        if (index == RecyclerView.NO_POSITION) {
            return
        }
        item.bind(viewHolder.itemView)
        viewHolder.item = item
        viewHolder.titleView.text = item.caption
        viewHolder.fromView.text = item.label
        // The date text comes from StringDecoder, not from the item's heading as in FeedAdapter.
        viewHolder.dateView.text = StringDecoder.decode(byteArrayOf(), 77)
        val children = item.children
        val imageView = viewHolder.imageView
        imageView.visibility = View.VISIBLE
        // With an empty children list the image stays visible but is not rebound.
        if (children.isNotEmpty()) {
            children[0].bind(imageView)
            viewHolder.imageLoader.attach(viewHolder.itemView)
        }
    }
}
