/*
 * When the popup's view is created, the close item gets a click handler. The handler records a
 * value in the default preferences, dismisses the popup and builds an alert dialog on the
 * fragment's context. The dialog's positive button hands control to ExitDialogListener, and the
 * negative button uses NoOpClickListener.
 */
package app.lock.ads.content

import androidx.appcompat.app.AlertDialog
import app.launch.tasks.PrefKeys
import app.cpu.data.StyleIds
import app.cpu.data.ViewIds
import app.security.strings.codec.impl.StringCodec
import com.tz.gg.zz.lock.v.popup.EasyPopup

/**
 * Wires the close button of the card popup: it dismisses the popup and asks for confirmation
 * before leaving the screen.
 */
class CardPopupInitializer(private val fragment: PopupSettingsFragment) : EasyPopup.OnViewCreatedListener {
	override fun onViewCreated(view: android.view.View, popup: EasyPopup) {
		// The !! throws if the popup layout lacks this item, so a missing id fails when the popup
		// is built rather than on a click.
		val closeButton = view.findViewById<android.view.View>(ViewIds.pw_item_close_cardscreen)!!
		
		closeButton.setOnClickListener(object : android.view.View.OnClickListener {
			override fun onClick(v: android.view.View) {
				val prefs = PrefKeys.getPrefsDefault()
				val bytes = ByteArray(1)
				for (i in bytes.size - 1 downTo 1) {
					bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
				}
				bytes[0] = (bytes[0].toInt() xor 203).toByte()
				val decodedText = String(bytes, Charsets.UTF_8)
				
				prefs.record(decodedText)
				// The popup is dismissed before the dialog is built, so it is already gone
				// whichever dialog button is chosen.
				popup.dismiss()

				// requireContext throws if the fragment is no longer attached when the close item
				// is clicked.
				val builder = AlertDialog.Builder(fragment.requireContext(), StyleIds.Theme_AppCompat_Light_Dialog_Alert)
				val title = StringCodec.decode(byteArrayOf(), 239)
				builder.setTitle(title)

				val message = StringCodec.decode(byteArrayOf(), 107)
				builder.setMessage(message)

				val positiveButtonText = StringCodec.decode(byteArrayOf(), 27)
				val exitListener = ExitDialogListener(fragment)

				builder.setPositiveButton(positiveButtonText, exitListener)

				val negativeButtonText = oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 42)
				val cancelListener = NoOpClickListener

				builder.setNegativeButton(negativeButtonText, cancelListener)

				builder.create().show()
			}
		})
	}
}
