/*
 * When the popup closes, records a one-byte preference value and re-enables the anchor image after
 * 200 ms. This undoes the disable that PopupToggleClickListener applies when it opens the popup.
 */
package app.charging.anim

import android.widget.ImageView
import android.widget.PopupWindow
import app.launch.tasks.PrefKeys

class PopupDismissListener(val view: ImageView) : PopupWindow.OnDismissListener {
  override fun onDismiss() {
    val bytes = ByteArray(1)
    for (i in bytes.size - 1 downTo 1) {
      bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
    }
    bytes[0] = (bytes[0].toInt() xor 39).toByte()
    PrefKeys.prefsSecond()
        .record(String(bytes, Charsets.UTF_8))
    view.postDelayed({ view.isEnabled = true }, 200L)
  }
}
