/*
 * Binds a video feed item into its row layout and forwards taps on the row. onCreateViewHolder
 * inflates the layout, and the holder looks up its views once. onBindViewHolder fills those views
 * from the item and stores the item on the holder. The click handler set in the holder's init
 * reads that stored item later.
 */
package app.feed.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import app.textscale2.TextScaler
import app.feed.adapter.FeedItemClickListener
import app.cpu.data.ListItem
import app.feed.core.ui.newsfeed.R
import com.drakeet.multitype.ItemViewBinder as ItemBinder

/**
 * 视频文章条目的绑定器。
 * */
class FeedVideoAdapter(val listener: FeedItemClickListener) : ItemBinder<ListItem, FeedVideoAdapter.FeedVideoViewHolder>() {

  override fun onBindViewHolder(holder: FeedVideoViewHolder, item: ListItem) {
    // 条目已不在列表中时不绑定
    holder.bindingAdapterPosition.takeIf { it != -1 } ?: return
    item.bind(holder.itemView)

    holder.item = item
    holder.titleView.text = item.caption
    holder.fromView.text = item.label
    holder.dateView.text = item.heading

    val excerpts = item.children
    val viewImage1 = holder.imageView

    // The image view is made visible even when the item has no children. Only the first child is
    // bound into it, and the tracker is attached only in that case.
    viewImage1.visibility = View.VISIBLE
    if (excerpts.isNotEmpty()) {
      excerpts[0].bind(viewImage1)

      holder.tracker.attach(holder.itemView)
    }
  }

  override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): FeedVideoViewHolder {
    // attachToRoot is false because the RecyclerView adds the row to its parent itself.
    return FeedVideoViewHolder(inflater.inflate(R.layout.nf__item_new_feed_video, parent, false))
  }

  /**
   * The holder is an inner class so its click handler can reach the adapter's listener.
   */
  inner class FeedVideoViewHolder(itemView: View) : BaseFeedViewHolder(itemView) {
    val titleView: TextView = itemView.findViewById(R.id.title)
    val fromView: TextView = itemView.findViewById(R.id.from)
    val dateView: TextView = itemView.findViewById(R.id.date)
    val imageView: ImageView = itemView.findViewById(R.id.image1)

    val tracker = TextScaler()

    init {

      itemView.setOnClickListener {
        // A tap is ignored while the stored item is not a ListItem, for example before any bind
        // has run.
        val item = item as? ListItem ?: return@setOnClickListener
        listener.onItemClick(item, it)
      }
    }

  }

}
