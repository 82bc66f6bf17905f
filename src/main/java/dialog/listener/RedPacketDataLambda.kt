/*
 * Receives the red-packet data holder and starts observing it, so that updates reach
 * RedPacketObserver.
 */
package dialog.listener

import com.mc.cpyr.lib_common.dialog.vest.RedPacketDialog
import oO0Oo0Oo.o0Ooo000.OoooO_2

/**
 * 监听数据变化
 *
 * @property dialog RedPacketDialog
 */
class RedPacketDataLambda(val dialog: RedPacketDialog) : ((Any?) -> Unit) {
    override fun invoke(it: Any?) {
        // The cast throws ClassCastException for any other argument type.
        val liveData = it as OoooO_2<*>
        // The observer is bound to the dialog's view lifecycle owner, and each call registers a
        // new one.
        liveData.observe(dialog.viewLifecycleOwner, RedPacketObserver<Any?>(this))
    }
}
