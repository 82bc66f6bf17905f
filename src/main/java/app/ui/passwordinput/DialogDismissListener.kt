/*
 * Forwards a click to the dialog's confirm listener, if one is set, then always dismisses the
 * dialog.
 */
package app.ui.passwordinput

import android.view.View

class DialogDismissListener(
    private val dialog: WifiDialog
) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.confirmListener?.onClick(view)
        dialog.dismiss()
    }
}
