package app.lock.ads.content

import android.widget.ImageView
import android.widget.PopupWindow
import app.launch.tasks.PrefKeys

// Speziell für das Popup, um den ImageView-Button zurück zu aktivieren.
class ButtonReenableListener(private val button: ImageView) : PopupWindow.OnDismissListener {
	override fun onDismiss() {
		val prefs = PrefKeys.getPrefsDefault()
		// 0xBA entschlüsselt XOR-Verkettung mit dem vorherigen Byte.
		val bytes = ByteArray(1)
		for (i in bytes.size - 1 downTo 1) {
			bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
		}
		bytes[0] = (bytes[0].toInt() xor 0xBA).toByte()
		val decodedText = String(bytes, Charsets.UTF_8)
		
		prefs.record(decodedText)
		
		// 200ms verzögert darf der Button dann wieder angeklickt werden.
		button.postDelayed(object : Runnable {
			override fun run() {
				button.isEnabled = true
			}
		}, 200)
	}
}
