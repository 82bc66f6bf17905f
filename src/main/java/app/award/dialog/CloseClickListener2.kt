package app.award.dialog

import android.view.View

class CloseClickListener2(val dialog: GiftBigDialog) : View.OnClickListener{
    override fun onClick(v: View) {
        dialog.dismissResult=-2
        dialog.dismissAllowingStateLoss()
    }
}
