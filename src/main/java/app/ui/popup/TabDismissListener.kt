package app.ui.popup

import android.widget.PopupWindow
import cleanup.R
import com.vellafen.module.widget.TxTab

// Tab collapse handler — reverts the caret icon to the "down" arrow
// when the tab's popup is dismissed.
class TabDismissListener(val tab: TxTab) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        val expandIcon = tab.expandIcon
        expandIcon?.setBackgroundResource(R.drawable.cleanup_icon_arrow_down_white)
    }
}
