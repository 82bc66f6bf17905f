package app.cpu.data

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import ad.cpu.feed.CpuAdRequest
import app.ads.config.AppConfig

/**
 * The pages of the news feed's channel tabs: one [NewsFeedFragment] per channel ([AdItem.title], its id [AdItem.url]),
 * wired as its component would: the channel's Baidu CPU feed, a [SelectBinding] presenter and the page's [config].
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

    override fun createFragment(position: Int): Fragment = NewsFeedFragment().also { page ->
        page.presenter = SelectBinding()
        page.viewModelFactory = NewsFeedFragment.ViewModelFactory(
            CpuAdRequest(items[position].url, activity, items[position].title),
            page.presenter,
            config
        )
    }
}
