/*
 * Toggles the popup from the close button. When the popup is hidden, the listener records a value,
 * shows the popup anchored to the button and disables the button. When the popup is showing, it
 * records a different value and dismisses it.
 */
package app.lock.ads.content

import android.widget.ImageView
import app.launch.tasks.PrefKeys
import com.tz.gg.zz.lock.v.popup.EasyPopup

class PopupToggleListener(private val popup: EasyPopup, private val closeButton: ImageView) : android.view.View.OnClickListener {
	override fun onClick(view: android.view.View) {
		if (!popup.isShowing()) {
			val prefs = PrefKeys.getPrefsDefault()
			val bytes = ByteArray(1)
			for (i in bytes.size - 1 downTo 1) {
				bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
			}
			bytes[0] = (bytes[0].toInt() xor 22).toByte()
			prefs.record(String(bytes, Charsets.UTF_8))
			popup.showAtAnchor(closeButton, 2, 0)
			// The button stays disabled until something enables it again, for example
			// ButtonReenableListener if it is set as the popup's dismiss listener.
			closeButton.isEnabled = false
		} else {
			val prefs = PrefKeys.getPrefsDefault()
			val bytes = ByteArray(1)
			for (i in bytes.size - 1 downTo 1) {
				bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
			}
			bytes[0] = (bytes[0].toInt() xor 215).toByte()
			prefs.record(String(bytes, Charsets.UTF_8))
			popup.dismiss()
		}
	}
}
