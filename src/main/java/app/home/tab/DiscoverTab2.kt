/*
 * Defines a tab of type 300 whose visibility depends on a payload value looked up by its own type,
 * with fragments from a RouteFragmentObservable.
 */
package app.home.tab

import androidx.fragment.app.Fragment
import app.cache.debug.EventDispatcher
import app.fragmentroute.RouteFragmentObservable
import app.config.holder.PayloadHolder
import app.strings.StringDecoder
import app.tabs.base.FragmentTab
import async.source.Source
import cipher.strings.StringCipher
import net.pqzandroidjqh.vtctsfun.cum.R

class DiscoverTab2 : FragmentTab() {
  override fun getName(): String = StringDecoder.decode(byteArrayOf(), 136)
  override fun getType(): Int = 300

  override fun isVisible(): Boolean =
    PayloadHolder.getInstance().getValueByType(getType()) !in listOf(4, 5, 6, 7, 8, 9, 10, 12, 13, 17, 18)
  override fun createPager(): Source<Fragment> {
    return RouteFragmentObservable(StringCipher.decode(byteArrayOf(), 220))
  }

  override fun createFragment(): Fragment? = null
  override fun getOrder(): Int = R.drawable.r3b

  override fun register() {
    EventDispatcher.trackScreen(StringCipher.decode(byteArrayOf(), 107))
  }
}
