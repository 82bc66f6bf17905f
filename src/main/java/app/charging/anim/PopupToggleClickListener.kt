/*
 * Toggles the popup from its anchor image. A tap while hidden records one preference value, shows
 * the popup at the image and disables the image. A tap while showing records a different value and
 * dismisses the popup.
 */
package app.charging.anim

import android.view.View
import android.widget.ImageView
import com.tz.gg.zz.lock.v.popup.EasyPopup
import app.launch.tasks.PrefKeys

class PopupToggleClickListener(val popup: EasyPopup, val imageView: ImageView) : View.OnClickListener {
  override fun onClick(v: View) {
    if (!popup.isShowing()) {
      val bytes = ByteArray(1)
      for (i in bytes.size - 1 downTo 1) {
        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
      }
      bytes[0] = (bytes[0].toInt() xor 6).toByte()
      PrefKeys.prefsSecond()
          .record(String(bytes, Charsets.UTF_8))
      popup.showAtAnchor(imageView, 2, 0)
      // Disabling blocks repeat taps while the popup is open; PopupDismissListener turns the image
      // back on 200 ms after dismissal.
      imageView.isEnabled = false
    } else {
      val bytes = ByteArray(1)
      for (i in bytes.size - 1 downTo 1) {
        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
      }
      bytes[0] = (bytes[0].toInt() xor 121).toByte()
      PrefKeys.prefsSecond()
          .record(String(bytes, Charsets.UTF_8))
      popup.dismiss()
    }
  }
}
