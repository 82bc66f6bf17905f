/*
 * Shows a ListItem as a feed row with a title, two text labels and up to three images. The holder
 * sizes the image row once, when it is created, from the screen width. Each bind then fills the
 * texts, binds one child per image slot, stores the item for the click handler and attaches the
 * holder's TextScaler to the row. Clicks reach the FeedItemClickListener passed in.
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
import app.textscale2.TextScaler
import com.drakeet.multitype.ItemViewBinder as AppListState
import base.core.util.ScreenUtils
import app.text.helper.TextBuildHelper
import kotlin.math.roundToInt

class MixedFeedAdapter(
    val clickListener: FeedItemClickListener
) : AppListState<ListItem, MixedFeedAdapter.MixedViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): MixedViewHolder {
        return MixedViewHolder(inflater.inflate(LayoutIds.nf__item_new_feed_3, parent, false))
    }

    override fun onBindViewHolder(holder: MixedViewHolder, item: ListItem) {
        val position = holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION } ?: return
        val cpuItem = item

        cpuItem.bind(holder.itemView)
        holder.item = cpuItem

        holder.titleView.text = cpuItem.caption
        holder.fromView.text = cpuItem.label
        holder.dateView.text = cpuItem.heading

        val children = cpuItem.children
        // Slots past the last child become INVISIBLE and keep their space: two children fill
        // image1 and image2 and hide image3, and no children (lastIndex -1) hide all three.
        holder.imageViews.forEachIndexed { index, imageView ->
            if (index > children.lastIndex) {
                imageView.visibility = View.INVISIBLE
                return@forEachIndexed
            }
            imageView.visibility = View.VISIBLE
            children[index].bind(imageView)
        }

        // This runs on every bind, and each time it reuses the one TextScaler that the holder
        // created.
        holder.exposureTracker.attach(holder.itemView)
    }

    inner class MixedViewHolder(itemView: View) : BaseFeedViewHolder(itemView) {

        val titleView: TextView = itemView.findViewById(ViewIds.title)
        val fromView: TextView = itemView.findViewById(ViewIds.from)
        val dateView: TextView = itemView.findViewById(ViewIds.date)
        val imageViews: Array<ImageView> = arrayOf<ImageView>(
            itemView.findViewById(ViewIds.image1),
            itemView.findViewById(ViewIds.image2),
            itemView.findViewById(ViewIds.image3)
        )
        val exposureTracker = TextScaler()

        init {
            itemView.setOnClickListener {
                (item as? ListItem)?.let { clickListener.onItemClick(it, itemView) }
            }

            // The computed height goes on the first image's parent container, once per holder
            // rather than on each bind.
            val imgContainer = imageViews[0].parent as ViewGroup
            val params = imgContainer.layoutParams

            if (params != null) {
                // Row height: a third of the screen width minus paddings, at a 1.4:1 aspect ratio
                val screenWidth = ScreenUtils.getScreenWidth()
                val density = TextBuildHelper.resolveDisplayMetrics(byteArrayOf(), 110, itemView.context.resources).density
                // For example, a 1080 px screen at density 3 gives (1080 − 72 − 24) / 3 = 328 px
                // per image, so the row height is 328 / 1.4 ≈ 234 px.
                val width = ((screenWidth - (12 * density * 2f).toInt() - density * 4 * 2f) / 3.0f).roundToInt()
                params.height = (width / 1.4f).roundToInt()
                imgContainer.layoutParams = params
            }
        }
    }
}
