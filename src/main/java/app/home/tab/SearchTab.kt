/*
 * Describes the search tab: register reports a screen event, and the decoded name and pager route
 * configure it. createFragment returns null, so the RouteFragmentObservable from createPager is
 * its only content source.
 */
package app.home.tab

import androidx.fragment.app.Fragment

import app.cache.debug.EventDispatcher
import app.fragmentroute.RouteFragmentObservable
import app.tabs.base.FragmentTab
import app.util.text.codec.strings.StringCodec

import net.appbase.client.main.R

import async.source.Source

import textcodec.runtime.TextDecoder

class SearchTab : FragmentTab() {

    override fun register() {
        EventDispatcher.trackScreen(StringCodec.decode(byteArrayOf(), 243))
    }

    override fun getName(): String {
        return StringCodec.decode(byteArrayOf(), 100)
    }

    override fun createPager(): Source<Fragment> {
        return RouteFragmentObservable(
            TextDecoder.decode(
                byteArrayOf(),
                186
            )
        )
    }

    override fun createFragment(): Fragment? {
        return null
    }

    override fun getType(): Int {
        return 501
    }

    /**
     * This uses the same drawable as ExploreTab; getType's 501 against 502 is what distinguishes
     * them.
     */
    override fun getOrder(): Int {
        return R.drawable.ic_tab_discover
    }
}
