/*
 * Shows a ListItem as a one-image ad row in a multitype list. The holder looks up its four views
 * once, and onBindViewHolder fills them and stores the item on the holder, where the row's click
 * handler reads it back and passes it to FeedItemClickListener.
 */
package app.feed.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.cpu.data.LayoutIds
import app.cpu.data.ListItem
import app.cpu.data.ViewIds
import com.drakeet.multitype.ItemViewBinder as AppListState
import app.support.strings.StringDecoder

class AdFeedAdapter(
    val clickListener: FeedItemClickListener
) : AppListState<ListItem, AdFeedAdapter.AdViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): AdViewHolder {
        return AdViewHolder(
            inflater.inflate(LayoutIds.nf__item_new_feed_ad, parent, false)
        )
    }

    override fun onBindViewHolder(holder: AdViewHolder, item: ListItem) {
        // Binding stops here if the holder has no adapter position; the position value itself is
        // not used further.
        val position = holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION } ?: return
        val cpuItem = item

        cpuItem.bind(holder.itemView)
        // Stored so the click handler set up in the holder gets the item bound now.
        holder.item = cpuItem

        holder.titleView.text = cpuItem.caption
        // The source and date labels come from StringDecoder, not from the item.
        holder.fromView.text = StringDecoder.decode(byteArrayOf(), 118)
        holder.dateView.text = StringDecoder.decode(byteArrayOf(), 106)

        val children = cpuItem.children
        holder.imageView.visibility = View.VISIBLE
        // Only the first child, if there is one, is bound into the single image view.
        if (children.isNotEmpty()) {
            children[0].bind(holder.imageView)
        }
    }

    inner class AdViewHolder(itemView: View) : BaseFeedViewHolder(itemView) {

        val titleView: TextView = itemView.findViewById(ViewIds.title)
        val fromView: TextView = itemView.findViewById(ViewIds.from)
        val dateView: TextView = itemView.findViewById(ViewIds.date)
        val imageView: ImageView = itemView.findViewById(ViewIds.image1)

        init {
            itemView.setOnClickListener {
                (item as? ListItem)?.let { clickListener.onItemClick(it, itemView) }
            }
        }
    }
}
