/*
 * Calls the dialog's cancel listener when set, then always dismisses the dialog.
 */
package app.ui.passwordinput

import android.view.View

class ClickDismissListener(val dialog: WifiDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.cancelListener?.onClick(view)
        dialog.dismiss()
    }
}
