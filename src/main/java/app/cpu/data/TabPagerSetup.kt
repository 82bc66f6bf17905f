/*
 * Wires the fragment's pager and tab bar together: it sets the adapter from the fragment, links
 * page changes to the tab layout through TabPageChangeListener and links tab selections back to
 * the pager. Page selections also go to PageSelectConsumer, which dispatches an event carrying the
 * selected item's url and title.
 */
package app.cpu.data

import app.cache.debug.EventDispatcher
import app.util.codec.ByteDecoder
import lib.codec.StringDecoder
import app.page.databinding.NewsFeedTabBinding
import io.reactivex.rxjava3.functions.Consumer

class TabPagerSetup(val fragment: NewsFeedTabFragment) : Runnable {
    override fun run() {
        val adapter = fragment.createAdapter()
        val binding = fragment.binding as NewsFeedTabBinding
        binding.viewPager.setAdapter(adapter)
        binding.viewPager.registerOnPageChangeCallback(
            TabPageChangeListener(binding.tabLayout, PageSelectConsumer(adapter))
        )
        binding.tabLayout.addOnTabSelectedListener(
            TabPageSelector(binding.viewPager)
        )
    }

    // Reports an event for the tab shown at the selected page position.
    class PageSelectConsumer(val adapter: FeedPagerAdapter?) : Consumer<Int> {
        override fun accept(position: Int) {
            if (position != null) {
                adapter?.let {
                    // The position indexes the adapter's items directly, so a position outside the
                    // list throws.
                    val slot = it.items[position]
                    EventDispatcher.dispatchEvent(
                        ByteDecoder.decode(byteArrayOf(), 8),
                        mapOf(
                            StringDecoder.decode(byteArrayOf(), 101) to slot.url,
                            ByteDecoder.decode(byteArrayOf(), 106) to slot.title
                        )
                    )
                }
            }
        }
    }
}
