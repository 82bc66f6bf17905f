package app.award.dialog

import android.view.View

/** Closes a reward dialog with the result -2 (closed without the award's video). */
class CloseClickListener(private val dialog: BaseBindingDialogFragment<*>) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.setResultCode(-2)
        dialog.dismissAllowingStateLoss()
    }
}
