/*
 * Adapts two optional View click listeners to DialogClickHandler, sending each click to the
 * positive or the negative listener by the isPositive flag and returning true either way.
 */
package app.clean.dialog

import android.view.View
import app.widget.dialog.base.listener.DialogClickHandler

class ClickPairListener(
    val positiveListener: View.OnClickListener?,
    val negativeListener: View.OnClickListener?
) : DialogClickHandler {

    override fun dispatchClick(
        view: View, isPositive: Boolean
    ): Boolean {
        if (isPositive) {
            positiveListener?.onClick(view)
        } else {
            negativeListener?.onClick(view)
        }
        return true
    }
}
