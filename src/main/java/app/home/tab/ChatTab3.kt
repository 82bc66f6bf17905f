/*
 * Defines a tab of type 1500 with no visibility or enablement overrides, supplying its fragments
 * through a RouteFragmentObservable and recording a screen event in register.
 */
package app.home.tab

import androidx.fragment.app.Fragment
import app.cache.debug.EventDispatcher
import app.fragmentroute.RouteFragmentObservable
import app.strings.StringDecoder
import app.tabs.base.FragmentTab
import async.source.Source
import cipher.strings.StringCipher
import net.pqzandroidjqh.vtctsfun.cum.R

class ChatTab3 : FragmentTab() {
  override fun getName(): String = StringCipher.decode(byteArrayOf(), 198)
  override fun getType(): Int = 1500
  override fun createPager(): Source<Fragment> {
    return RouteFragmentObservable(StringCipher.decode(byteArrayOf(), 192))
  }

  /**
   * No fragment is built here; createPager's Source is the only fragment provider this class
   * defines.
   */
  override fun createFragment(): Fragment? = null
  override fun getOrder(): Int = R.drawable.wle

  override fun register() {
    EventDispatcher.trackScreen(StringDecoder.decode(byteArrayOf(), 114))
  }
}
