/*
 * Shows ads as rows of a RecyclerView list: each holder is only an empty container made in code,
 * and binding an item asks AdLoader to load the ad keyed by item.key into it, using the item's
 * builder, the host activity and the shared consumer.
 */
package app.news.adapter.item

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.action.ActionItem
import app.ad.loader.AdLoader
import app.download.model.Consumer
import app.ui.notify.card.host.group.GroupHostFactory
import oo00O0oO.oO000OO0.o0oo0oo.oOOoo0O0

/** The ad row of a news list: loads the item's ad slot into the row with the item's template. */
class ActionItemBinder(
    private val activity: FragmentActivity,
    private val consumer: Consumer<Any>
) : oOOoo0O0<ActionItem, ActionItemBinder.Holder>() {

    class Holder(val container: FrameLayout) : RecyclerView.ViewHolder(container)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        val container = FrameLayout(parent.context)
        container.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return Holder(container)
    }

    override fun onBindViewHolder(holder: Holder, item: ActionItem) {
        // Clearing first keeps a recycled row from still showing the ad of the item it held
        // before.
        holder.container.removeAllViews()
        AdLoader.getInstance().loadAd(item.key, GroupHostFactory.wrap(holder.container), activity, item.builder, consumer)
    }
}
