/*
 * Confirm-button handler: applies the seek bar's current step as the text scale, then closes the
 * dialog.
 */
package app.search.slider

import android.view.View

class SeekConfirmAction(val dialog: TextScaleDialog) : (View) -> Unit {
	override fun invoke(view: View) {
		val progress = TextScaleDialog.getBinding(dialog).seekBar.progress
		TextScaleDialog.applyTextScale(dialog, progress)
		dialog.dismiss()
	}
}
