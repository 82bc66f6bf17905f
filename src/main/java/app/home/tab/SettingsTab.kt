/*
 * Describes the settings tab. It is hidden through isVisible, yet it still defines a screen event,
 * a decoded name and a route-backed pager. createFragment has a side effect: it writes an integer
 * into the KvStore singleton before returning null.
 */
package app.home.tab

import androidx.fragment.app.Fragment

import app.cache.debug.EventDispatcher
import app.storage6.KvStore
import app.fragmentroute.RouteFragmentObservable
import app.tabs.base.FragmentTab
import app.util.text.codec.strings.StringCodec

import net.appbase.client.main.R

import async.source.Source

import textcodec.runtime.TextDecoder

class SettingsTab : FragmentTab() {

    override fun register() {
        EventDispatcher.trackScreen(StringCodec.decode(byteArrayOf(), 64))
    }

    override fun getName(): String {
        return TextDecoder.decode(byteArrayOf(), 132)
    }

    override fun createPager(): Source<Fragment> {
        return RouteFragmentObservable(
            StringCodec.decode(
                byteArrayOf(),
                186
            )
        )
    }

    /**
     * Each call writes the value 2 under a decoded key, overwriting any earlier value. Repeated
     * calls are idempotent, but every call repeats the write.
     */
    override fun createFragment(): Fragment? {
        KvStore.getInstance().store.encode(TextDecoder.decode(byteArrayOf(), 83), 2)
        return null
    }

    override fun getType(): Int {
        return 1000
    }

    override fun getOrder(): Int {
        return R.drawable.ic_tab_settings
    }

    /**
     * Always false, unlike FilterTab, which computes visibility from TabModeStore.
     */
    override fun isVisible(): Boolean {
        return false
    }
}
