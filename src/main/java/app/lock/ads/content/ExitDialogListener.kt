/*
 * Handles the confirming button of the exit dialog. It records a screen event with false and
 * reports through AdViewUtils for the fragment. It then finishes the hosting activity, but only if
 * that activity is a LockActivity.
 */
package app.lock.ads.content

import android.content.DialogInterface
import app.base.core.common.ui.activity.LockActivity
import app.launch.tasks.LockScreenHub
import app.security.strings.codec.impl.StringCodec
import app.support.ad.view.util.ext.AdViewUtils

class ExitDialogListener(private val fragment: PopupSettingsFragment) : DialogInterface.OnClickListener {
	override fun onClick(dialogInterface: DialogInterface, i: Int) {
		LockScreenHub.recordScreenEvent(false)
		AdViewUtils.report(fragment, StringCodec.decode(byteArrayOf(), 48))

		val activity = fragment.activity
		if (activity is LockActivity) {
			activity.finish()
			// Zero for both animations makes the activity close without a transition.
			activity.overridePendingTransition(0, 0)
		}
	}
}
