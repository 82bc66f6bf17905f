/*
 * Reacts to an integer network-state code by logging it and matching it against NetworkState
 * ordinals: a connected state is reported to the handler's fragment, which is then dismissed,
 * while an authentication or timeout error makes the fragment's tvPasswordStrength view visible
 * with a message.
 */
package app.ui.passwordinput

import android.view.View
import app.util.Logger
import com.vellafen.sceneslib.manager.network.NetworkState

internal class NetworkStateCallback(val handler: ConfirmClickHandler) : (Int?) -> Unit {
    override fun invoke(code: Int?) {
        Logger.log(
            oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 10),
            oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 88) + code
        )
        // A null code, or any ordinal other than these three, matches no branch, so only the log
        // call runs.
        when (code) {
            NetworkState.CONNECTED.ordinal -> {
                handler.fragment.onNetworkState(code)
                handler.fragment.dismiss()
            }
            NetworkState.ERROR_AUTHENTICATING.ordinal -> {
                handler.fragment.binding.tvPasswordStrength.run {
                    visibility = View.VISIBLE
                    text = oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 92)
                }
            }
            NetworkState.ERROR_TIMEOUT.ordinal -> {
                handler.fragment.binding.tvPasswordStrength.run {
                    visibility = View.VISIBLE
                    text = oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 175)
                }
            }
        }
    }
}
