/*
 * Records result code -2 and dismisses the dialog, even if its state is already saved.
 */
package app.award.dialog

import android.view.View

class CloseClickListener2(val dialog: GiftBigDialog) : View.OnClickListener{
    override fun onClick(v: View) {
        dialog.setResultCode(-2)
        dialog.dismissAllowingStateLoss()
    }
}
