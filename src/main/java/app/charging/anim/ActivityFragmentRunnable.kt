package app.charging.anim

import app.cpu.data.AnimationIds
import app.lock.ads.content.PopupSettingsFragment
import app.splash2.SplashActivity
import support.codec.TextCodec
import support.fragment.app.TransactionRecord

class ActivityFragmentRunnable(val activity: SplashActivity) : Runnable {
  override fun run() {
    val transaction = TransactionRecord(activity.supportFragmentManager)
    transaction.setCustomAnimations(AnimationIds.fragment_replace_in_anim, AnimationIds.fragment_replace_out_anim)
    transaction.replace(android.R.id.content, PopupSettingsFragment(), TextCodec.decode(byteArrayOf(), 223))
    transaction.commit()
  }
}
