/*
 * Forwards a toolbar click to the toolbar listener's onWalletClick and does nothing when no
 * listener is set.
 */
package app.ui.header

import android.view.View
import com.mc.cpyr.lib_common.widgets.header.CommonHeaderToolbar

class HeaderClickListener(
    private val toolbar: CommonHeaderToolbar
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (null != toolbar.toolbarListener) {
            val listener = toolbar.toolbarListener
            listener?.onWalletClick()
        }
    }
}
