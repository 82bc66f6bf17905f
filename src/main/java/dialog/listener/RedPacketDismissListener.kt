/*
 * Closes the red-packet dialog on tap, setting result code -2 before the allowing-state-loss
 * dismissal.
 */
package dialog.listener

import android.view.View
import com.mc.cpyr.lib_common.dialog.vest.RedPacketDialog

/**
 * 关闭红包弹窗
 *
 * @property dialog RedPacketDialog
 */
class RedPacketDismissListener(val dialog: RedPacketDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.setResultCode(-2)
        dialog.dismissAllowingStateLoss()
    }
}
