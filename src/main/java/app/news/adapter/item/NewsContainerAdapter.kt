/*
 * Hosts a feed entry inside a FrameLayout created in code, which is wrapped once per holder by
 * GroupHostFactory into a ViewGroupHost. On an item's first bind, AdLoader starts a sized load for
 * the item's name and target, tied to lifecycleOwner and sharing viewCache. The returned listener
 * is stored on the item. Later binds reuse that listener to track the new host instead of loading
 * again.
 */
package app.news.adapter.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.news.feed.main.R
import app.guide.key.GuideKey as ContainerItem
import app.ad.loader.AppInfoHelper as AdLoader
import app.ui.notify.card.host.group.GroupHostFactory
import app.ui.notify.card.host.group.ViewGroupHost
import app.ad.card.AdSlot as AdResult
import ad.group.entry.AdSlot
import app.download.model.Consumer as ViewCacheHolder
import com.drakeet.multitype.ItemViewBinder as BaseAdapter
import androidx.lifecycle.LifecycleOwner as TaskDataResponse

/**
 * 内容流容器Adapter
 */
class NewsContainerAdapter(
    val lifecycleOwner: TaskDataResponse,
    val viewCache: ViewCacheHolder<AdResult<AdSlot>>
) : BaseAdapter<Any, RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): RecyclerView.ViewHolder {
        val container = FrameLayout(group.context)
        container.id = R.id.news_container_layout
        // Width is match_parent (-1) and height is wrap_content (-2).
        container.layoutParams = FrameLayout.LayoutParams(-1, -2)
        return ContainerViewHolder(container)
    }

    class ContainerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val container: FrameLayout = view as FrameLayout
        /**
         * The host is created once per holder and reused across every bind of that holder.
         */
        val binder: ViewGroupHost = GroupHostFactory.wrap(container)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        val vh = holder as ContainerViewHolder
        val containerItem = item as ContainerItem

        // The listener stored on the item prevents a second load when the row is rebound or
        // scrolled back into view. An item whose listener is still null triggers a new load.
        if (containerItem.listener == null) {
            containerItem.listener = AdLoader.instance.loadAdWithSize(
                containerItem.name, vh.binder, lifecycleOwner, containerItem.target, n = viewCache
            )
        } else {
            containerItem.listener?.track(vh.binder, containerItem.target)
        }
    }
}
