/*
 * Records a tracking event and then closes the withdraw dialog when it is tapped.
 */
package dialog.listener

import android.view.View
import app.cache.debug.EventDispatcher
import com.mc.cpyr.lib_common.dialog.vest.WithdrawCashDialog

/**
 * 埋点后关闭提现弹窗
 *
 * @property dialog WithdrawCashDialog
 */
class WithdrawDismissListener(val dialog: WithdrawCashDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        EventDispatcher.trackScreen(oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 88))

        // This uses a plain dismiss, not the state-loss-tolerant one, and sets no result code.
        dialog.dismiss()
    }
}
