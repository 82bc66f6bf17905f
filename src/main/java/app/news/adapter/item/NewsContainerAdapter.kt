package app.news.adapter.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.news.feed.main.R
import app.news.feed.main.model.ContainerItem
import app.news.sdk.ad.loader.AdLoader
import app.ui.notify.card.host.group.GroupHostFactory
import app.ui.notify.card.host.group.ViewGroupHost
import app.news.sdk.ad.loader.model.AdResult
import app.news.sdk.ad.loader.model.card.AdSlot
import app.news.sdk.callback.ViewCacheHolder
import app.ui.base.BaseAdapter
import core.host.TaskDataResponse

/**
 * 内容流容器Adapter
 */
class NewsContainerAdapter(
    val lifecycleOwner: TaskDataResponse,
    val viewCache: ViewCacheHolder<AdResult<AdSlot>>
) : BaseAdapter() {

    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): RecyclerView.ViewHolder {
        val container = FrameLayout(group.context)
        container.id = R.id.news_container_layout
        container.layoutParams = FrameLayout.LayoutParams(-1, -2)
        return ContainerViewHolder(container)
    }

    class ContainerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val container: FrameLayout = view as FrameLayout
        val binder: ViewGroupHost = GroupHostFactory.wrap(container)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        val vh = holder as ContainerViewHolder
        val containerItem = item as ContainerItem

        if (containerItem.tracker == null) {
            containerItem.tracker = AdLoader.instance.loadAd(
                containerItem.placementId, vh.binder, lifecycleOwner, containerItem.adSlot, viewCache = viewCache
            )
        } else {
            containerItem.tracker?.track(vh.binder, containerItem.adSlot)
        }
    }
}
