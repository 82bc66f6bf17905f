package app.cpu.data

import app.cache.debug.EventDispatcher
import app.util.codec.ByteDecoder
import lib.codec.StringDecoder
import lib.reactive.functions.Consumer

class TabPagerSetup(val fragment: NewsFeedFragment) : Runnable {
    override fun run() {
        val adapter = fragment.createAdapter()
        fragment.binding.viewPager.setAdapter(adapter)
        fragment.binding.viewPager.registerOnPageChangeCallback(
            TabPageChangeListener(fragment.binding.tabLayout, PageSelectConsumer(adapter))
        )
        fragment.binding.tabLayout.addOnTabSelectedListener(
            TabPageSelector(fragment.binding.viewPager)
        )
    }

    // Reports an event for the tab shown at the selected page position.
    class PageSelectConsumer(val adapter: FeedPagerAdapter?) : Consumer<Int?> {
        override fun accept(position: Int?) {
            if (position != null) {
                adapter?.let {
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
