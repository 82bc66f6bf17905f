/*
 * Wraps one optional View click listener as a DialogClickHandler that runs it only for positive
 * clicks and returns true in every case.
 */
package app.clean.dialog

import android.view.View
import app.widget.dialog.base.listener.DialogClickHandler

class SingleClickListener(val clickListener: View.OnClickListener?) : DialogClickHandler {

    override fun dispatchClick(
        view: View, isPositive: Boolean
    ): Boolean {
        if (isPositive) {
            clickListener?.onClick(view)
        }
        return true
    }
}
