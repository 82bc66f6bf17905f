/*
 * Handles the password dialog's cancel click: it reports a path to EventDispatcher.trackScreen,
 * then dismisses the owning fragment.
 */
package app.ui.passwordinput

import android.view.View
import app.cache.debug.EventDispatcher

/**
 * 取消按钮点击处理器
 */
internal class CancelClickHandler(
    private val fragment: WifiPasswordDialogFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        EventDispatcher.trackScreen(path = oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 225))
        fragment.dismiss()
    }
}
