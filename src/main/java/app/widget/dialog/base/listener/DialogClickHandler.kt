package app.widget.dialog.base.listener

import android.view.View

/** Handles a click on a dialog's positive or negative button; true when handled. */
interface DialogClickHandler {
    fun dispatchClick(view: View, isPositive: Boolean): Boolean
}
