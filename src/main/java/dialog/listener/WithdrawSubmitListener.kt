/*
 * Handles the withdraw dialog's submit button. Every tap records the same tracking event and
 * closes the dialog, whatever the button's text.
 */
package dialog.listener

import android.view.View
import app.cache.debug.EventDispatcher
import com.mc.cpyr.lib_common.dialog.vest.WithdrawCashDialog
import core.lib.common.ui.databinding.WithdrawCashBinding

/**
 * 提现弹窗提交按钮点击：埋点后关闭弹窗
 *
 * @property dialog WithdrawCashDialog
 */
class WithdrawSubmitListener(val dialog: WithdrawCashDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 252) == (dialog.getBinding() as WithdrawCashBinding).btnWithdraw.text) {
        } else {
        }

        // The event is recorded before dismiss so it is sent while the dialog is still showing.
        EventDispatcher.trackScreen(oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 158))

        dialog.dismiss()
    }
}
