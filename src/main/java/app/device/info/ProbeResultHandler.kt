/*
 * Turns a runtime permission result into a callback value and a stored preference pair. A grant
 * reports true, and a denial with a rationale reports false. A denial without a rationale reports
 * false, then stores another pair and shows a PermissionDialogFragment on the activity's support
 * fragment manager.
 */
package app.device.info

import androidx.fragment.app.FragmentActivity
import app.permission.dialog.PermissionDialogFragment
import app.storage.PreferenceWriter
import o0Ooo000.o0oo0oo.o0oo0oo.ooO0O0OO.oo00O0oO_2
import com.tbruyelle.rxpermissions3.Permission

class ProbeResultHandler<T>(
	@JvmField val callback: (Boolean) -> Unit,
	@JvmField val activity: FragmentActivity
) : oo00O0oO_2<Any> {

	override fun accept(processState: Any) {
		// Throws ClassCastException if anything other than an RxPermissions Permission is passed
		// in.
		val state = processState as Permission
		if (state.granted) {
			PreferenceWriter.instance.savePair(oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 242),
				oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 66))
			callback.invoke(true)
			return
		} else if (state.shouldShowRequestPermissionRationale) {
			PreferenceWriter.instance.savePair(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 204),
				oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 10))
			callback.invoke(false)
			return
		}

		// The callback fires before the dialog is shown, so callers already hold false while the
		// dialog is still opening.
		callback.invoke(false)

		PreferenceWriter.instance.savePair(oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 119),
			oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 105))
		val dialog =
			PermissionDialogFragment.newInstance(oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 190),
				oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 67))
		dialog.show(activity.getSupportFragmentManager(), oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 57), activity.toString())
	}
}
