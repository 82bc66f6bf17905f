/*
 * Closes the gift dialog with result code -2 when the view is tapped.
 */
package app.award.dialog

import android.view.View

class DismissOnClickListener(private val dialog: GiftBigDialog) : View.OnClickListener {

    override fun onClick(view: View) {
        dialog.setResultCode(-2)
        dialog.dismissAllowingStateLoss()
    }
}
