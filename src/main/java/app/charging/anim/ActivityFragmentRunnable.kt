/*
 * Runnable that, when run, swaps the splash activity's whole content area for a
 * PopupSettingsFragment, with custom enter and exit animations.
 */
package app.charging.anim

import app.cpu.data.AnimationIds
import app.lock.ads.content.PopupSettingsFragment
import app.splash2.SplashActivity
import support.codec.TextCodec

class ActivityFragmentRunnable(val activity: SplashActivity) : Runnable {
  override fun run() {
    val transaction = activity.supportFragmentManager.beginTransaction()
    transaction.setCustomAnimations(AnimationIds.fragment_replace_in_anim, AnimationIds.fragment_replace_out_anim)
    transaction.replace(android.R.id.content, PopupSettingsFragment(), TextCodec.decode(byteArrayOf(), 223))
    // commit throws IllegalStateException if the activity has already saved its state, so this
    // must run while the activity is still active.
    transaction.commit()
  }
}
