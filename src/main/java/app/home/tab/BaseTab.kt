/*
 * Defines an open, always-hidden tab base of type 4 whose isEnabled runs a chain of checks:
 * privacy state, then consent, region and config flags from RateLimiter, then a TabLookup by name.
 * Each matching RateLimiter check reports and logs, and the method returns false; SettingsTab2
 * repeats this chain with its own report code.
 */
package app.home.tab

import androidx.fragment.app.Fragment
import app.cache.debug.AppProxy
import app.cache.debug.RateLimiter
import app.cache.debug.EventDispatcher
import app.core.di.holder.ComponentHolder
import app.core.log.Logger
import app.fragmentroute.RouteFragmentObservable
import app.strings.StringDecoder
import app.tabs.base.FragmentTab
import app.tabs.lookup.TabLookup
import async.source.Source
import cipher.strings.StringCipher
import net.pqzandroidjqh.vtctsfun.cum.R

open class BaseTab : FragmentTab() {

  override fun getName(): String = StringCipher.decode(byteArrayOf(), 108)

  override fun getType(): Int = 4

  override fun isEnabled(): Boolean {
    // When privacy is granted the method only logs and falls through to return false; the
    // remaining checks run only when it is not granted.
    if (AppProxy.isPrivacyGranted()) {
      Logger.tag(StringCipher.decode(byteArrayOf(), 198)).log(StringDecoder.decode(byteArrayOf(), 202))
    } else {
      val component = ComponentHolder.baseAppComponent
      // The checks are ordered: the first that matches reports with code 2 and logs, and the later
      // checks are skipped.
      if (RateLimiter.checkDba(component.consentSource())) {
        RateLimiter.reportOpenApp(2)
        val builder = StringBuilder()
          .append(StringCipher.decode(byteArrayOf(), 169))
        // undo the chained XOR encoding of the message suffix
        val bytes = ByteArray(1)
        // Walks from the last byte down to index 1; with this one-byte array the body runs zero
        // times, so only the constant XOR below changes the byte.
        for (i in bytes.size - 1 downTo 1) {
          bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (bytes[0].toInt() xor 215).toByte()
        Logger.write(builder.append(String(bytes, Charsets.UTF_8)).toString())
      } else if (RateLimiter.isBlockedRegion()) {
        RateLimiter.reportSplashScreen(2)
        val builder = StringBuilder()
          .append(StringDecoder.decode(byteArrayOf(), 157))
        val bytes = ByteArray(1)
        for (i in bytes.size - 1 downTo 1) {
          bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (bytes[0].toInt() xor 165).toByte()
        Logger.write(builder.append(String(bytes, Charsets.UTF_8)).toString())
      } else if (RateLimiter.isEnabledByConfig()) {
        RateLimiter.reportAppAlert(2)
        val builder = StringBuilder()
          .append(StringCipher.decode(byteArrayOf(), 129))
        val bytes = ByteArray(1)
        for (i in bytes.size - 1 downTo 1) {
          bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (bytes[0].toInt() xor 159).toByte()
        Logger.write(builder.append(String(bytes, Charsets.UTF_8)).toString())
      } else if (TabLookup.find(StringCipher.decode(byteArrayOf(), 49)) != null) {
        return true
      }
    }
    return false
  }

  /**
   * Hidden whatever isEnabled returns, and subclasses that do not override this stay hidden too.
   */
  override fun isVisible(): Boolean = false

  override fun getOrder(): Int = R.drawable.he_

  override fun createPager(): Source<Fragment> {
    return RouteFragmentObservable(StringDecoder.decode(byteArrayOf(), 101))
  }

  override fun createFragment(): Fragment? = null

  override fun register() {
    EventDispatcher.trackScreen(StringDecoder.decode(byteArrayOf(), 227))
  }
}
