/*
 * Turns ListItem entries into feed rows for a multitype RecyclerView list. onCreateViewHolder
 * inflates the row and builds a FeedViewHolder, whose init wires the click listener and sizes the
 * image from the screen width once per holder. onBindViewHolder then fills the cached title, from
 * and date views and stores the item on the holder, which the click listener reads at click time.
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
import com.drakeet.multitype.ItemViewBinder as ItemBinder
import app.textscale2.TextScaler
import base.core.util.ScreenUtils
import kotlin.math.roundToInt

class FeedAdapter(
    val listener: FeedItemClickListener
) : ItemBinder<ListItem, RecyclerView.ViewHolder>() {

    inner class FeedViewHolder(
        view: View
    ) : BaseFeedViewHolder(view) {
        val titleView: TextView = view.findViewById<TextView>(ViewIds.title)
        val fromView: TextView = view.findViewById<TextView>(ViewIds.from)
        val dateView: TextView = view.findViewById<TextView>(ViewIds.date)
        val imageView: ImageView = view.findViewById<ImageView>(ViewIds.image1)
        val imageLoader = TextScaler()

        init {
            // The lambda reads item when clicked, so a click before any bind, while item is still
            // null, calls nothing.
            view.setOnClickListener { v: View ->
                val item = item
                if (item is ListItem) {
                    listener.onItemClick(item, v)
                }
            }
            val params = imageView.layoutParams
            if (params != null) {
                // Image is 133/360 of the screen width, height at a 0.56 ratio of that
                val width = ScreenUtils.getScreenWidth() * 133 / 360
                // Integer math: a 1080 px wide screen gives 1080*133/360 = 399 px, and 399*0.56 =
                // 223.44 rounds to 223 px high.
                params.width = width
                val ar = width * 0.56f
                val height = ar.roundToInt()
                params.height = height
                imageView.layoutParams = params
            }
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        val views: View = inflater.inflate(
            LayoutIds.nf__item_new_feed_1,
            parent,
            false
        )
        return FeedViewHolder(views)
    }

    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        item: ListItem
    ) {
        val viewHolder = viewHolder as FeedViewHolder
        val item = item as ListItem
        val index = viewHolder.bindingAdapterPosition
        // A holder with no adapter position returns early and keeps its earlier contents.
        if (index == RecyclerView.NO_POSITION) {
            return
        }
        item.bind(viewHolder.itemView)
        viewHolder.item = item
        viewHolder.titleView.text = item.caption
        viewHolder.fromView.text = item.label
        viewHolder.dateView.text = item.heading
        val children = item.children
        val imageView = viewHolder.imageView
        imageView.visibility = View.VISIBLE
        // Only the first child feeds the image; with no children the image is shown but not
        // rebound.
        if (children.isNotEmpty()) {
            children[0].bind(imageView)
            viewHolder.imageLoader.attach(viewHolder.itemView)
        }
    }
}
