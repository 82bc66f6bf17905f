/*
 * Closes the money-task dialog on tap, recording a tracking event first. Unlike the ad path, it
 * sets no result code.
 */
package dialog.listener

import android.view.View
import app.cache.debug.EventDispatcher
import com.mc.cpyr.lib_common.dialog.vest.MoneyTaskDialog

/**
 * 退出
 *
 * @property dialog MoneyTaskDialog
 */
class MoneyTaskDismissListener(val dialog: MoneyTaskDialog) : View.OnClickListener {

    override fun onClick(v: View?) {

        EventDispatcher.trackScreen(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 41))

        dialog.dismiss()
    }
}
