/*
 * Shows charging progress. For any progress above zero, it writes the percentage label and moves
 * the animation to a matching frame, making both views visible; zero or less leaves the views
 * unchanged.
 */
package app.charging.anim

import android.view.View
import app.ad.lifecycle.AdsConfig as Progress
import app.lock.screen.charge.core.databinding.ChargeAnimBinding as AnimPageBinding
import kotlin.math.max
import androidx.lifecycle.Observer

class ProgressObserver<T>(val fragment: ChargeAnimFragment) : Observer<T> {
  override fun onChanged(t: T) {
    val progress = (t as Progress).progress
    if (progress > 0) {
      (fragment.binding as AnimPageBinding).percentText.apply {
        text = "$progress%"
        visibility = View.VISIBLE
      }
      (fragment.binding as AnimPageBinding).animationView.apply {
        // Maps 0–100 percent onto frames up to 58, never below frame 1. For example, 50 gives
        // 50*58/100 = 29, and 1 gives 0, which is raised to 1.
        setFrame(max(progress * 58 / 100, 1))
        visibility = View.VISIBLE
      }
    }
  }
}
