/*
 * Handles the confirm click by reading the fragment's stored Wi-Fi info and the typed password,
 * then opening WifiConnectingDialog for a result. The last value it emits, or
 * NetworkState.UNKNOWN's ordinal if it completes with none, is passed to NetworkStateCallback.
 */
package app.ui.passwordinput

import android.view.View
import app.cache.debug.EventDispatcher
import app.connecting.viewmodel.WifiConnectingDialog
import app.toast.ToastUtils
import com.vellafen.sceneslib.manager.network.NetworkState
import io.reactivex.rxjava3.kotlin.subscribeBy

/**
 * 确认按钮点击处理器
 */
internal class ConfirmClickHandler(
    val fragment: WifiPasswordDialogFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        EventDispatcher.trackScreen(path = oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 252))
        val wifiInfo = fragment.wifiInfo.get()
        val passwordEdit = fragment.binding.etPassword
        val password = passwordEdit.text.toString()

        if (wifiInfo == null) {
            ToastUtils.showToast(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 119))
            // With no Wi-Fi info nothing can be connected, so the dialog closes even if the
            // fragment state was already saved.
            fragment.dismissAllowingStateLoss()
            return
        }

        // 显示连接弹窗
        WifiConnectingDialog
            .Factory
            .create(wifiInfo, password)
            .showForResult(fragment.parentFragmentManager, oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 89))
            .last(NetworkState.UNKNOWN.ordinal)
            .subscribeBy(onSuccess = NetworkStateCallback(this))
    }
}
