/*
 * Keeps the three size options in step with the seek bar and applies each new step to the text
 * scale at once. On every progress change all three options are cleared first, then only the one
 * matching step 0, 1 or 2 is selected. This keeps exactly one highlighted for those values.
 */
package app.search.slider

import android.widget.SeekBar
import app.cache.debug.EventDispatcher

class SeekProgressListener(val host: TextScaleDialog) : SeekBar.OnSeekBarChangeListener {
	override fun onStartTrackingTouch(seekBar: SeekBar?) {}

	override fun onStopTrackingTouch(seekBar: SeekBar?) {}

	override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
		TextScaleDialog.getBinding(host).small.isSelected = false
		TextScaleDialog.getBinding(host).medium.isSelected = false
		TextScaleDialog.getBinding(host).large.isSelected = false

		// Values outside 0..2 leave every option unselected but are still passed to applyTextScale
		// below.
		when (progress) {
			0 -> {
				TextScaleDialog.getBinding(host).small.isSelected = true
				// Screen tracking runs only for user drags, so setting progress in code logs
				// nothing.
				if (fromUser) EventDispatcher.trackScreen(oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 145))
			}
			1 -> {
				TextScaleDialog.getBinding(host).medium.isSelected = true
				if (fromUser) EventDispatcher.trackScreen(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 55))
			}
			2 -> {
				TextScaleDialog.getBinding(host).large.isSelected = true
				if (fromUser) EventDispatcher.trackScreen(oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 218))
			}
		}
		TextScaleDialog.applyTextScale(host, progress)
	}

}
