/*
 * Describes the filter tab, which adds a visibility check to the usual register, name and
 * route-backed pager. isVisible looks up this tab's mode in the TabModeStore singleton, using
 * getType's value of 100 as the key, and tests the result against a hide list. createFragment
 * returns null, leaving content to createPager.
 */
package app.home.tab

import androidx.fragment.app.Fragment

import app.cache.debug.EventDispatcher
import app.fragmentroute.RouteFragmentObservable
import app.tabs.base.FragmentTab
import app.feature.config.tab.mode.store.TabModeStore
import app.util.text.codec.strings.StringCodec

import net.appbase.client.main.R

import async.source.Source

import textcodec.runtime.TextDecoder

class FilterTab : FragmentTab() {

    override fun register() {
        EventDispatcher.trackScreen(StringCodec.decode(byteArrayOf(), 66))
    }

    override fun getName(): String {
        return StringCodec.decode(byteArrayOf(), 15)
    }

    /**
     * The hide list is empty, so contains is false for any mode, including a null one, and this
     * returns true: for example modeOf(100) giving 3 still yields !false.
     */
    override fun isVisible(): Boolean {
        val type = TabModeStore.getInstance().modeOf(getType())
        val hide = listOf<Int>()
        return !hide.contains(type)
    }

    override fun createPager(): Source<Fragment> {
        return RouteFragmentObservable(
            TextDecoder.decode(
                byteArrayOf(),
                56
            )
        )
    }

    override fun createFragment(): Fragment? {
        return null
    }

    override fun getType(): Int {
        return 100
    }

    override fun getOrder(): Int {
        return R.drawable.ic_tab_filter
    }
}
