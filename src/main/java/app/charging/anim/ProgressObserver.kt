package app.charging.anim

import android.view.View
import app.battery.state.data.model.Progress
import app.page.databinding.AnimPageBinding
import kotlin.math.max
import support.lifecycle.Observer

class ProgressObserver<T>(val fragment: ChargeAnimFragment) : Observer<T> {
  override fun onChanged(t: T) {
    val progress = (t as Progress).percent
    if (progress > 0) {
      (fragment.binding as AnimPageBinding).percentText.apply {
        text = "$progress%"
        visibility = View.VISIBLE
      }
      (fragment.binding as AnimPageBinding).animationView.apply {
        setFrame(max(progress * 58 / 100, 1))
        visibility = View.VISIBLE
      }
    }
  }
}
