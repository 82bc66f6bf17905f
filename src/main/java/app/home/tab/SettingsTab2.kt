/*
 * Extends BaseTab as a tab of type 801 with its own pager route and order, inheriting the hidden
 * visibility, name, null fragment and screen tracking. Its isEnabled repeats BaseTab's check chain
 * with report code 5 instead of 2 and a different TabLookup name, without calling the parent.
 */
package app.home.tab

import androidx.fragment.app.Fragment
import app.cache.debug.AppProxy
import app.cache.debug.RateLimiter
import app.core.di.holder.ComponentHolder
import app.core.log.Logger
import app.fragmentroute.RouteFragmentObservable
import app.strings.StringDecoder
import app.tabs.lookup.TabLookup
import async.source.Source
import cipher.strings.StringCipher
import net.pqzandroidjqh.vtctsfun.cum.R

class SettingsTab2 : BaseTab() {
  override fun isEnabled(): Boolean {
    // As in BaseTab, a granted privacy state only logs and leads to false.
    if (AppProxy.isPrivacyGranted()) {
      Logger.tag(StringCipher.decode(byteArrayOf(), 174)).log(StringCipher.decode(byteArrayOf(), 86))
    } else {
      val component = ComponentHolder.baseAppComponent
      // The first matching RateLimiter check reports with code 5 and logs; only when none match is
      // the tab lookup tried.
      if (RateLimiter.checkDba(component.consentSource())) {
        RateLimiter.reportOpenApp(5)
        val builder = StringBuilder()
          .append(StringDecoder.decode(byteArrayOf(), 109))
        // undo the chained XOR encoding of the message suffix
        val bytes = ByteArray(1)
        // With the one-byte array this loop has no iterations, leaving the fixed XOR with 215 as
        // the only change.
        for (i in bytes.size - 1 downTo 1) {
          bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (bytes[0].toInt() xor 215).toByte()
        Logger.write(builder.append(String(bytes, Charsets.UTF_8)).toString())
      } else if (RateLimiter.isBlockedRegion()) {
        RateLimiter.reportSplashScreen(5)
        val builder = StringBuilder()
          .append(StringCipher.decode(byteArrayOf(), 78))
        val bytes = ByteArray(1)
        for (i in bytes.size - 1 downTo 1) {
          bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (bytes[0].toInt() xor 165).toByte()
        Logger.write(builder.append(String(bytes, Charsets.UTF_8)).toString())
      } else if (RateLimiter.isEnabledByConfig()) {
        RateLimiter.reportAppAlert(5)
        val builder = StringBuilder()
          .append(StringCipher.decode(byteArrayOf(), 71))
        val bytes = ByteArray(1)
        for (i in bytes.size - 1 downTo 1) {
          bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (bytes[0].toInt() xor 159).toByte()
        Logger.write(builder.append(String(bytes, Charsets.UTF_8)).toString())
      } else if (TabLookup.find(StringDecoder.decode(byteArrayOf(), 132)) != null) {
        return true
      }
    }
    return false
  }

  override fun getType(): Int = 801
  override fun createPager(): Source<Fragment> {
    return RouteFragmentObservable(StringDecoder.decode(byteArrayOf(), 107))
  }

  override fun getOrder(): Int = R.drawable.or0
}
