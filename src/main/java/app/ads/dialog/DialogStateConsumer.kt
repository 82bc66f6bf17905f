/*
 * Receives ad slot states and logs each one. If the host activity is finishing or destroyed, it
 * dismisses the dialog and stops. Otherwise it first forwards the state to the dialog's callback,
 * then updates the dialog by the status ordinal: it reveals the ad and arms cancel, releases the
 * host activity, or closes the dialog. The dialog's args, binding and callback are shared with
 * CancelClickListener, which is attached here.
 */
package app.ads.dialog

import android.view.View
import app.ad.card.AdSlot as SlotState
import ad.group.entry.AdSlot
import app.diagnostics.MessageLogger
import app.download.model.Consumer
import app.ui.base.HostActivity
import support.strings.StringCipher

/**
 * Reacts to state changes of the ad slot shown in the dialog.
 */
class DialogStateConsumer<T>(private val dialog: AdDialogFragment) : Consumer<T> {
    override fun accept(state: T) {
        val slotState = state as SlotState<AdSlot>
        val tag = StringCipher.decrypt(byteArrayOf(), 202)
        // Each byte is XOR-ed with the one before it, the first with a fixed key
        val bs = ByteArray(6)
        var i1 = 5
        while (i1 >= 1) {
            val i = i1 - 1
            bs[i1] = (bs[i1].toInt() xor bs[i].toInt()).toByte()
            i1 = i
        }
        bs[0] = (130 xor bs[0].toInt()).toByte()
        MessageLogger.log(tag, String(bs, Charsets.UTF_8) + StringCipher.decrypt(byteArrayOf(), 0) + slotState)
        
        val activity = dialog.activity
        // With no activity, neither test applies and processing goes on. A finishing or destroyed
        // activity ends here, so the callback never receives that state.
        if (activity != null && activity.isFinishing || activity != null && activity.isDestroyed) {
            dialog.dismissAllowingStateLoss()
            return
        }
        
        dialog.callback?.accept(slotState)
        
        when (slotState.status.ordinal) {
            3 -> {
                dialog.binding.loadingView.visibility = View.GONE
                dialog.args.adShown = true
                dialog.binding.cancelButton.setOnClickListener(CancelClickListener(dialog))
            }
            4 -> {
                if (activity is HostActivity) {
                    activity.setAdActive(false)
                }
            }
            // Clearing the callback before dismissing means any state that arrives later is no
            // longer forwarded to it.
            6, 7 -> {
                dialog.callback = null
                dialog.dismissAllowingStateLoss()
            }
            else -> {
            }
        }
    }
}
