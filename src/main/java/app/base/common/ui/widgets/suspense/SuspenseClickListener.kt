/*
 * Forwards a click to the suspense view's listener as a money click, passing the view, its
 * position tag, its money and true, and does nothing when no listener is set.
 */
package app.base.common.ui.widgets.suspense

import android.view.View
import com.mc.cpyr.lib_common.widgets.suspense.SuspenseMoneyView

class SuspenseClickListener(
    private val suspenseView: SuspenseMoneyView
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (suspenseView.listener != null) {
            val listener = suspenseView.listener
            listener?.onMoneyClick(
                suspenseView, suspenseView.positionTag, suspenseView.money,
                true
            )
        }
    }
}
