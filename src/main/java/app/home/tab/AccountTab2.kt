/*
 * Defines a tab of type 200 whose fragments come from a RouteFragmentObservable and that is
 * enabled only when the current session's tool config has its switch set.
 */
package app.home.tab

import androidx.fragment.app.Fragment
import app.cache.debug.EventDispatcher
import app.config.SessionManager
import app.fragmentroute.RouteFragmentObservable
import app.tabs.base.FragmentTab
import async.source.Source
import cipher.strings.StringCipher
import net.pqzandroidjqh.vtctsfun.cum.R

class AccountTab2 : FragmentTab() {

  override fun getName(): String = StringCipher.decode(byteArrayOf(), 49)

  override fun getType(): Int = 200

  override fun isEnabled(): Boolean {
    val session = SessionManager.currentSession()
    // A missing session or a null toolConfig both yield false, because the safe call gives null
    // and null == true is false.
    return session != null && session.toolConfig?.hasCsySwitch == true
  }

  override fun getOrder(): Int = R.drawable.wjm

  override fun createPager(): Source<Fragment> {
    return RouteFragmentObservable(StringCipher.decode(byteArrayOf(), 164))
  }

  override fun createFragment(): Fragment? = null

  override fun register() {
    EventDispatcher.trackScreen(StringCipher.decode(byteArrayOf(), 255))
  }
}
