package app.cpu.data

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ads.config.AppConfig
import app.feed.model.NameValue
import app.news.list.NewsSingleFragment

/**
 * The pages of the news feed's channel tabs: one news list per channel ([AdItem.title], its id [AdItem.url]).
 * The list of one channel is the tree's [NewsSingleFragment] (the feed's own list page is not in the build).
 */
class FeedPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    val items: List<AdItem>,
    val activity: FragmentActivity,
    val config: AppConfig,
    val preload: Boolean
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = items.size

    override fun createFragment(position: Int): Fragment =
        NewsSingleFragment.newInstance(NameValue(items[position].title, items[position].url))
}
