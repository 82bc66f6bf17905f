/*
 * Reacts to news state changes. When the state's ordinal is 2, it sends a tracking event with the
 * activity's parameters and logs a screen view. It then posts ActivityFragmentRunnable to the
 * activity's handler, so the settings fragment replaces the content.
 */
package app.charging.anim

import app.ads.view.util.common.ui.AdViewUtils
import app.cache.debug.EventDispatcher
import app.splash2.SplashActivity
import com.tz.gg.zz.lock.empty.NewsState
import androidx.lifecycle.Observer

class NewsStateObserver<T>(val activity: SplashActivity) : Observer<T> {
  override fun onChanged(newsState: T) {
    // The cast throws if T is not NewsState; a null value or any other ordinal is ignored.
    val state = newsState as NewsState?
    if (state != null && state.ordinal == 2) {
      val eventBytes = ByteArray(18)
      for (i in 17 downTo 1) {
        eventBytes[i] = (eventBytes[i].toInt() xor eventBytes[i - 1].toInt()).toByte()
      }
      eventBytes[0] = (eventBytes[0].toInt() xor 34).toByte()
      EventDispatcher.trackEvent(String(eventBytes, Charsets.UTF_8),
          activity.buildParams(237))
      val screenBytes = ByteArray(19)
      for (i in 18 downTo 1) {
        screenBytes[i] = (screenBytes[i].toInt() xor screenBytes[i - 1].toInt()).toByte()
      }
      screenBytes[0] = (screenBytes[0].toInt() xor 193).toByte()
      EventDispatcher.trackScreen(String(screenBytes, Charsets.UTF_8))
      // Posting defers the fragment transaction to a later handler message instead of running it
      // inside onChanged.
      AdViewUtils.handlerOf(activity)
          .post(ActivityFragmentRunnable(activity))
    }
  }
}
