/*
 * Describes the feed tab: register reports a screen event, and getName and createPager build on
 * decoded strings. Unlike most sibling tabs, register uses TextDecoder rather than StringCodec.
 * createFragment returns null, so createPager supplies the tab's content.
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

class FeedTab : FragmentTab() {

    override fun register() {
        EventDispatcher.trackScreen(TextDecoder.decode(byteArrayOf(), 217))
    }

    override fun getName(): String {
        return TextDecoder.decode(byteArrayOf(), 174)
    }

    override fun createPager(): Source<Fragment> {
        return RouteFragmentObservable(
            StringCodec.decode(
                byteArrayOf(),
                178
            )
        )
    }

    override fun createFragment(): Fragment? {
        return null
    }

    /**
     * 102 also serves as this tab's identity wherever getType is used as a key, as FilterTab does
     * with TabModeStore.
     */
    override fun getType(): Int {
        return 102
    }

    override fun getOrder(): Int {
        return R.drawable.ic_tab_feed
    }
}
