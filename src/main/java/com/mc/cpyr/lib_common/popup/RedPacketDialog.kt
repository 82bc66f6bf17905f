package com.mc.cpyr.lib_common.popup

import androidx.core.os.bundleOf

/** The popup of a red packet won on a scratch card. */
class RedPacketDialog : AwardPopup() {
    companion object {
        fun newInstance(amount: Float) = RedPacketDialog().apply { arguments = bundleOf(AMOUNT to amount) }
    }
}
