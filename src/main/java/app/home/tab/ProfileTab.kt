/*
 * Describes the profile tab: it is enabled only while AppProxy reports privacy not granted.
 * Otherwise it follows the sibling pattern of a screen event on register, a decoded name and a
 * route-backed pager. createFragment returns null, so createPager supplies the content.
 */
package app.home.tab

import androidx.fragment.app.Fragment

import app.cache.debug.AppProxy
import app.cache.debug.EventDispatcher
import app.fragmentroute.RouteFragmentObservable
import app.tabs.base.FragmentTab
import app.util.text.codec.strings.StringCodec

import net.appbase.client.main.R

import async.source.Source

import textcodec.runtime.TextDecoder

class ProfileTab : FragmentTab() {

    /**
     * This is the inverse of the condition on which MainTab only logs and returns false. Whenever
     * privacy is not granted this tab is enabled, whatever MainTab's further checks decide.
     */
    override fun isEnabled(): Boolean {
        return !AppProxy.isPrivacyGranted()
    }

    override fun register() {
        EventDispatcher.trackScreen(StringCodec.decode(byteArrayOf(), 233))
    }

    override fun getName(): String {
        return TextDecoder.decode(byteArrayOf(), 133)
    }

    override fun createPager(): Source<Fragment> {
        return RouteFragmentObservable(
            StringCodec.decode(
                byteArrayOf(),
                226
            )
        )
    }

    override fun createFragment(): Fragment? {
        return null
    }

    override fun getType(): Int {
        return 1300
    }

    override fun getOrder(): Int {
        return R.drawable.ic_tab_profile
    }
}
