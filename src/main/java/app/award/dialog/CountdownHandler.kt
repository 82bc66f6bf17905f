package app.award.dialog

import android.view.View
import app.award.databinding.RedPacketSuccessBindingBase

/** The red packet success dialog's count-down: at its last tick the close button shows. */
class CountdownHandler(private val fragment: RedPacketSuccessFragment, private val totalCount: Long) : (Long) -> Unit {
    override fun invoke(tick: Long) {
        if (tick == totalCount - 1) {
            (fragment.binding as RedPacketSuccessBindingBase).closeButton.visibility = View.VISIBLE
        }
    }
}
