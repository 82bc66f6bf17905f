/*
 * Click handler that sets result code -2 on its TipsDialog, then dismisses it even after state is
 * saved.
 */
package app.award.dialog

import android.view.View

class DismissClickListener(private val dialog: TipsDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.setResultCode(-2)
        dialog.dismissAllowingStateLoss()

    }
}
