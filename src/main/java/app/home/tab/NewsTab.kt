/*
 * Defines a tab of type 701 that overrides no visibility or enablement checks and supplies its
 * fragments through a RouteFragmentObservable, recording a screen event on register.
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

class NewsTab : FragmentTab() {
  override fun getName(): String = StringDecoder.decode(byteArrayOf(), 148)
  override fun getType(): Int = 701
  override fun createPager(): Source<Fragment> {
    return RouteFragmentObservable(StringCipher.decode(byteArrayOf(), 95))
  }

  /**
   * Returns no fragment; the Source from createPager is the fragment provider defined here.
   */
  override fun createFragment(): Fragment? = null
  override fun getOrder(): Int = R.drawable.em8

  override fun register() {
    EventDispatcher.trackScreen(StringCipher.decode(byteArrayOf(), 37))
  }
}
